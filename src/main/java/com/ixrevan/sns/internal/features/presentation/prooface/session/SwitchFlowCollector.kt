package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Transformer that maps each incoming Boolean to an inner flow and forwards every value of it to
 * the collector. For true, the call suspends through the four-second delay before returning.
 */
class SwitchFlowCollector : suspend (FlowCollector<Boolean>, Boolean) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, value: Boolean) {
        // A true value turns into false followed by a delayed true
        val next = if (value) {
            flow(EmitTrueAfterDelay())
        } else {
            flowOf(false)
        }
        collector.emitAll(next)
    }
}
