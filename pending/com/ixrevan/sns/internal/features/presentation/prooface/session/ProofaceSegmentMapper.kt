/*
 * Turns each SegmentFrame into SegmentData using the builder on the SegmentSender state, and emits
 * it paired with the frame's debug flag. The telemetry-sent flag also lives on that state, so it
 * persists across frames.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.model.prooface.SegmentData
import kotlinx.coroutines.flow.FlowCollector

class ProofaceSegmentMapper(
    private val downstream: FlowCollector<Pair<SegmentData, Boolean>>,
    private val state: SegmentSender
) : FlowCollector<SegmentFrame> {
    override suspend fun emit(value: SegmentFrame) {
        // Telemetry is attached only once, to the first segment built while it is available
        val telemetryChunk = if (!state.telemetrySent && state.telemetry.data != null) {
            state.telemetrySent = true
            state.telemetry
        } else {
            // Frames built before telemetry data exists get null and leave the flag unset.
            null
        }
        val (segmentData, isDebug) = state.segmentBuilder.build(value.bitmap, value.size, value.format, telemetryChunk) to value.isDebug
        downstream.emit(Pair(segmentData, isDebug))
    }
}
