package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Size
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.data.network.prooface.ProgressEvent
import com.ixrevan.sns.internal.features.data.network.prooface.StartEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A phase of the liveness session: its [state], the socket's results as they come, and the camera's frames. */
interface ImageGatheringListener {
    val state: Flow<*>

    suspend fun emitLivenessResult(result: LivenessRepositoryResult)

    /** False when the phase does not take the frame (the caller then releases it). */
    fun checkFrame(frame: ImageProxy, bounds: RectF, face3DRotationTreshold: Float): Boolean
}

/** The session manager's state before the session is initialised. */
object SessionInitial

/** The session could not be initialised (no start, no session, a wrong segment count, no key, a timeout). */
object InitIgnored

/** The session is initialised with [params]. */
class InitSuccess(@JvmField val params: SessionParams)

/** The socket's [StartEvent]s. */
class StartEventFlow(private val upstream: Flow<Any>) : Flow<StartEvent> {
    override suspend fun collect(collector: FlowCollector<StartEvent>) = upstream.collect(EventFilter(collector))
}

/** What the image gathering shows: the face's [status] in the frame and the session's answer. */
data class PipelineResponse(val status: Any, val answerType: AnswerType)

/** No face in the frame. */
object NoFaceState

/** Several faces in the frame. */
object MultipleFacesState

/** A face outside the oval. */
object MisplacedFaceState

/** A face in the oval. */
object FaceFoundState

/** What a face frame became. */
sealed interface SegmentSendResult

/** The frame became a segment: [value] of the required segments are taken. */
data class EmitProgress(val value: Float) : SegmentSendResult

/** All required segments are taken. */
object SegmentDone : SegmentSendResult

/** Too soon after the last segment. */
object SegmentSkipped : SegmentSendResult

/** The frame is not used. */
object SegmentIgnored : SegmentSendResult

/** All segments taken; [lastBitmap] is the small copy of the last one. */
data class SegmentsCollect(val lastBitmap: Bitmap?, val sent: Boolean)

/** A segment to send: the frame, its size, its status and whether it is upside down. */
class SegmentResultItem(val bitmap: Bitmap, val size: Size, val status: String, val rotate180: Boolean)

/** The screen's updates from the socket's results. */
class ProgressUpdate(@JvmField val event: ProgressEvent) {
    @JvmField
    val progress: Float = event.progress
}

class ErrorUpdate(@JvmField val error: Throwable)

object FinishedUpdate

/** Where the socket's updates go ([downstream]). */
class SessionSink(@JvmField val downstream: FlowCollector<Any>)

/** What takes the socket's results: the screen's [sink] and the session's phase on now ([listener]). */
interface LivenessHandler {
    val sink: SessionSink
    val listener: ImageGatheringListener
}

/** The session's results: in progress or completed ([SessionResult]), or failed ([ErrorState]). */
interface SessionOutcome

interface SessionResult : SessionOutcome

/** How far the session is: the face's [status] in the frame and the share of the segments the server has. */
data class ProgressStatus(val status: Any, val progress: Float)
