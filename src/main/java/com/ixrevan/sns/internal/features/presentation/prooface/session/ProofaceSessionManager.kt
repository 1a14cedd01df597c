/*
 * Runs the start-up handshake of a session. Repository results enter eventFlow through
 * emitLivenessResult. initialize waits on that flow for a start event, validates its session, and
 * then waits for a segment event. Any timeout or missing value yields InitIgnored rather than an
 * exception. The exposed state never leaves SessionInitial here, and checkFrame rejects every
 * frame.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.model.prooface.Session
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.data.network.prooface.SegmentEvent
import com.ixrevan.sns.internal.features.data.network.prooface.StartEvent
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class ProofaceSessionManager : ImageGatheringListener {

    private val stateFlow: MutableStateFlow<Any> = MutableStateFlow(SessionInitial)

    /**
     * Has no replay or buffer, so results emitted while nobody collects are dropped; initialize
     * must already be waiting when the start and segment events arrive.
     */
    val eventFlow: MutableSharedFlow<LivenessRepositoryResult> = MutableSharedFlow()

    override val state: StateFlow<Any>
        get() = stateFlow

    override suspend fun emitLivenessResult(result: LivenessRepositoryResult) {
        eventFlow.emit(result)
    }

    override fun checkFrame(frame: ImageProxy, bounds: RectF, face3DRotationTreshold: Float): Boolean {
        return false
    }

    suspend fun initialize(): Any {
        val timeout = TIMEOUT
        // If the first value is non-null but not a StartEvent, the cast on the next line throws.
        val firstStateEvent: Any? = withTimeoutOrNull(timeout) { ObserveStateLambda(this@ProofaceSessionManager).invoke() }
        val startEvent = firstStateEvent as StartEvent?
        if (startEvent == null) {
            ProofaceLog.log("Init phase: OnStarted event timeout: ${timeout}")
            return InitIgnored
        }

        val session: Session? = startEvent.session
        if (session == null) {
            ProofaceLog.log("Init phase: session not received")
            return InitIgnored
        }

        // Null, zero and negative counts are all rejected; for example 3 passes and 0 fails.
        val requiredFragments = if ((session.requiredFragments ?: 0) > 0) session.requiredFragments else null
        if (requiredFragments == null) {
            ProofaceLog.log("Init phase: illegal requiredFragments: ${session.requiredFragments}")
            return InitIgnored
        }

        val sessionKey = session.sessionKey
        if (sessionKey == null) {
            ProofaceLog.log("Init phase: sessionKey not received")
            return InitIgnored
        }

        // Liveness stays on unless the session explicitly sets livenessDisabled to true; null
        // counts as enabled.
        val livenessModeEnabled = session.livenessDisabled != true

        // Starts a new collection with its own 120-second timeout, so only segment events emitted
        // from here on count, and initialize may wait up to 240 seconds overall.
        val justStartedEvent: SegmentEvent? = withTimeoutOrNull(timeout) { eventFlow.filterIsInstance<SegmentEvent>().first() }
        if (justStartedEvent == null) {
            ProofaceLog.log("Init phase: OnProgress event timeout: ${timeout}")
            return InitIgnored
        }

        // An unknown answer value maps to AnswerType.Error and a missing one leaves answer null;
        // it is only logged and does not change the result.
        val answer = justStartedEvent.session?.answer?.let { value ->
            AnswerType.values().find { it.value == value } ?: AnswerType.Error
        }

        ProofaceLog.log("Init phase: session.answer: $answer")
        val res: SessionParams = SessionParams(requiredFragments, sessionKey, livenessModeEnabled)
        ProofaceLog.log("Init phase: finished: $res")
        return InitSuccess(res)
    }

    companion object {
        private val TIMEOUT: Duration = 120.seconds
    }
}
