/*
 * Forwards the error message of each CodeRequestFailed it receives to the delegate text collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone

import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequestFailed
import kotlinx.coroutines.flow.FlowCollector

class TextMappingCollector(
    val delegate: FlowCollector<CharSequence>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any other value throws ClassCastException.
        val failure = value as CodeRequestFailed
        delegate.emit(failure.errorMessage)
    }
}
