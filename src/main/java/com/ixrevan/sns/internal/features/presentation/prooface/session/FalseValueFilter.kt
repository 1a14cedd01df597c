/*
 * Collector that forwards only false values to the downstream collector and drops every true
 * value.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.flow.FlowCollector

class FalseValueFilter(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }
}
