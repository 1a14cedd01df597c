/*
 * Narrows an untyped stream to CodeRequestFailed values. Anything else, null included, is dropped,
 * and only failures reach the wrapped collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email

import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequestFailed
import kotlinx.coroutines.flow.FlowCollector

internal class ValueCollector(private val collector: FlowCollector<CodeRequestFailed>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is CodeRequestFailed) {
            collector.emit(value)
        }
    }
}
