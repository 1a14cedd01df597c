/*
 * Given an identifier, forwards every verification-storage update for it from the view model's
 * host; a null identifier yields a single null instead.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email

import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class EmailStateFlowLambda(
    private val viewModel: EmailViewModel
) : suspend (FlowCollector<Any?>, String?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: String?) {
        // emitAll returns only when the chosen flow completes, so this call lasts as long as the
        // observation does.
        val hostFlow = value?.let { (viewModel.host as VerificationHostViewModel).dataSource.observe(it) } ?: flowOf(null)

        collector.emitAll(hostFlow)
    }
}
