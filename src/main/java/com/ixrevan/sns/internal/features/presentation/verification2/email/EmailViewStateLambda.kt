/*
 * Given an identifier, forwards the host's attempt states through a StringArgFlow keyed by that
 * identifier; a null identifier produces a single null and then completes.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email

import com.ixrevan.sns.internal.features.presentation.verification2.host.HostState
import com.ixrevan.sns.internal.features.presentation.verification2.host.StringArgFlow
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class EmailViewStateLambda(private val viewModel: EmailViewModel): suspend (FlowCollector<HostState?>, String?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<HostState?>, value: String?) {
        // The host is cast to VerificationHostViewModel, so any other host type throws
        // ClassCastException here.
        val hostFlow = value?.let { StringArgFlow((viewModel.host as VerificationHostViewModel).attemptStorage.latestAttemptDelegate, it) } ?: flowOf(null)

        @Suppress("UNCHECKED_CAST")
        collector.emitAll(hostFlow as Flow<HostState?>)
    }
}
