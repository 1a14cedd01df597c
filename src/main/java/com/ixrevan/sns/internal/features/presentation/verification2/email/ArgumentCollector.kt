/*
 * Wraps another HostState collector and drops every state whose identifier differs from the view
 * model's current input, so results for earlier input never reach downstream.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email

import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState
import kotlinx.coroutines.flow.FlowCollector

internal class ArgumentCollector(
    private val collector: FlowCollector<HostState>,
    private val viewModel: EmailViewModel
) : FlowCollector<HostState> {

    // Passes on only states that belong to the currently entered value
    override suspend fun emit(value: HostState) {
        if (viewModel.inputFlow.value == value.identifier) {
            collector.emit(value)
        }
    }
}
