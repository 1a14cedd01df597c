/*
 * Collector that passes only LivenessCompleted values to the downstream collector and drops every
 * other value, null included.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.network.prooface.LivenessCompleted
import kotlinx.coroutines.flow.FlowCollector

class ResultTypeFilter(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is LivenessCompleted) {
            downstream.emit(value)
        }
    }
}
