package com.ixrevan.sns.internal.features.presentation.verification2.host

import kotlinx.coroutines.flow.FlowCollector

/**
 * Surrounding whitespace in expectedIdentifier is ignored, but the state's own identifier is
 * compared exactly as it is.
 */
class MatchingItemCollector(
    val delegate: FlowCollector<HostState?>,
    val expectedIdentifier: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is neither null nor a HostState throws ClassCastException.
        val state = value as HostState?
        // Passes the state on only when it belongs to the trimmed identifier, otherwise null
        val matched = if (state != null && state.identifier == expectedIdentifier.trim()) state else null
        delegate.emit(matched)
    }
}
