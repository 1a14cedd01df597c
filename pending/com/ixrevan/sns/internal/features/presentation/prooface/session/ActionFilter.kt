/*
 * Passes only ProofaceAction values from a mixed stream on to the downstream collector and
 * silently drops every other value.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.presentation.prooface.ProofaceAction
import kotlinx.coroutines.flow.FlowCollector

class ActionFilter(private val downstream: FlowCollector<ProofaceAction>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ProofaceAction) {
            downstream.emit(value)
        }
    }
}
