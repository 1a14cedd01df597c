/*
 * Logs each built segment and sends its data into the SegmentSender's sink. It then passes only
 * the debug flag downstream, so downstream runs only after send returns.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.model.prooface.SegmentData
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceLog
import kotlinx.coroutines.flow.FlowCollector

class SegmentSendingCollector(
    private val downstream: FlowCollector<Boolean>,
    private val state: SegmentSender
) : FlowCollector<Pair<SegmentData, Boolean>> {
    override suspend fun emit(value: Pair<SegmentData, Boolean>) {
        val (segmentData, isDebug) = value
        ProofaceLog.log("SegmentSender: segment sent. isDebug: $isDebug, data: $segmentData")
        state
            .sink
            .send(segmentData)
        downstream.emit(isDebug)
    }
}
