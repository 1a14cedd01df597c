/*
 * Handles one repository result for a LivenessHandler. It maps the result to an update where one
 * applies and pushes that update into the handler's sink. It then forwards the raw result to the
 * handler's listener. Progress, error and finished results produce updates. Start, segment,
 * session-message, segment and sending-started results produce none, but they are still forwarded.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.network.prooface.Error
import com.ixrevan.sns.internal.features.data.network.prooface.Finished
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.data.network.prooface.ProgressEvent
import com.ixrevan.sns.internal.features.data.network.prooface.Segment
import com.ixrevan.sns.internal.features.data.network.prooface.SegmentEvent
import com.ixrevan.sns.internal.features.data.network.prooface.SendingSegmentStarted
import com.ixrevan.sns.internal.features.data.network.prooface.SessionMessage
import com.ixrevan.sns.internal.features.data.network.prooface.StartEvent

class LivenessResultLambda(
    private val handler: LivenessHandler,
    private val result: LivenessRepositoryResult
) {
    suspend operator fun invoke() {
        // Any result type not listed reaches else and throws NoWhenBranchMatchedException before
        // anything is emitted or forwarded.
        val event: Any? = when (result) {
            is ProgressEvent -> ProgressUpdate(result)
            is Error -> ErrorUpdate(result.error)
            Finished -> FinishedUpdate
            is StartEvent,
            is SegmentEvent,
            is SessionMessage,
            is Segment,
            SendingSegmentStarted -> null

            else -> throw NoWhenBranchMatchedException()
        }

        if (event != null) {
            handler.sink.downstream.emit(event)
        }

        handler.listener.emitLivenessResult(result)
    }
}
