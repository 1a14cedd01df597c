/*
 * Adapts a collector of text into a collector of CodeRequestFailed values, passing on only each
 * failure's message.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email

import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequestFailed
import kotlinx.coroutines.flow.FlowCollector

internal class EmailMappingCollector(
    private val collector: FlowCollector<CharSequence>
) : FlowCollector<CodeRequestFailed> {

    override suspend fun emit(value: CodeRequestFailed) {
        collector.emit(value.errorMessage)
    }
}
