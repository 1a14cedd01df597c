package com.ixrevan.sns.internal.features.data.network.prooface

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrevan.sns.internal.features.data.model.prooface.SegmentData
import com.ixrevan.sns.internal.features.data.model.prooface.Session
import com.ixrevan.sns.internal.features.presentation.prooface.utils.debugLog
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The liveness session's socket (OkHttp's WebSocket at [url]): [connect] opens it and asks the server to start
 * a session, [sendSegment] sends a segment; what the server answers reaches the listener as a
 * [LivenessRepositoryResult]; [disconnect] closes it.
 */
class Liveness3dFaceRepository(private val client: OkHttpClient, private val url: String) {
    @JvmField
    var webSocket: WebSocket? = null

    private val gson = Gson()

    /** What the socket reports. */
    sealed interface LivenessRepositoryResult

    fun interface Listener {
        fun onResult(result: LivenessRepositoryResult)
    }

    fun connect(listener: Listener) {
        debugLog("Liveness3dFaceRepository.connect")
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("{\"type\":\"start\"}")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                listener.onResult(parse(text))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                listener.onResult(Error(t))
            }
        })
    }

    private fun parse(text: String): LivenessRepositoryResult {
        val message = gson.fromJson(text, JsonObject::class.java)
        val session = message.get("session")?.let { gson.fromJson(it, Session::class.java) }
        return when (message.get("event")?.asString) {
            "onStarted" -> StartEvent(session)
            "onProgress" -> SegmentEvent(session)
            "onSegment" -> ProgressEvent(message.get("received").asFloat / message.get("required").asFloat)
            "onFinished" -> Finished
            "onError" -> Error(IOException(message.get("description")?.asString))
            else -> SessionMessage(text)
        }
    }

    /** Sends [segment]; the listener hears [SendingSegmentStarted], then [Segment] once the socket took it. */
    fun sendSegment(segment: SegmentData, listener: Listener) {
        listener.onResult(SendingSegmentStarted)
        val message = JsonObject().apply {
            addProperty("type", "segment")
            addProperty("status", segment.status)
            addProperty("width", segment.width)
            addProperty("height", segment.height)
            addProperty("image", Base64.encodeToString(segment.image, Base64.NO_WRAP))
        }
        if (webSocket?.send(message.toString()) == true) {
            listener.onResult(Segment(segment))
        }
    }

    fun disconnect() {
        debugLog("Liveness3dFaceRepository.disconnect")
        webSocket?.close(1000, "disconnect")
        webSocket = null
    }
}

/** The server started the session ([Session.sessionKey], [Session.requiredFragments]). */
class StartEvent(@JvmField val session: Session?) : Liveness3dFaceRepository.LivenessRepositoryResult

/** The session's answer so far ([Session.answer]). */
class SegmentEvent(@JvmField val session: Session?) : Liveness3dFaceRepository.LivenessRepositoryResult

/** The share of the required segments that the server has received. */
class ProgressEvent(@JvmField val progress: Float) : Liveness3dFaceRepository.LivenessRepositoryResult

/** The socket failed or the server reported an error. */
class Error(@JvmField val error: Throwable) : Liveness3dFaceRepository.LivenessRepositoryResult

/** The server ended the session. */
object Finished : Liveness3dFaceRepository.LivenessRepositoryResult

/** A message of the server that is none of the above. */
class SessionMessage(@JvmField val text: String) : Liveness3dFaceRepository.LivenessRepositoryResult

/** A segment is being sent. */
object SendingSegmentStarted : Liveness3dFaceRepository.LivenessRepositoryResult

/** The socket took [data]. */
class Segment(@JvmField val data: SegmentData) : Liveness3dFaceRepository.LivenessRepositoryResult
