/*
 * Forwards only CodeRequestFailed values to the delegate and silently drops every other value,
 * null included.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone

import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequestFailed
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneHostEventFilter(
    private val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is CodeRequestFailed) {
            delegate.emit(value)
        }
    }
}
