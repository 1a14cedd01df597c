/*
 * Passes only StartEvent values from a mixed stream to the downstream collector and silently drops
 * all other values.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.network.prooface.StartEvent
import kotlinx.coroutines.flow.FlowCollector

class EventFilter(private val downstream: FlowCollector<StartEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is StartEvent) {
            downstream.emit(value)
        }
    }
}
