/*
 * Flow body that emits false at once and true four seconds later; if collection is cancelled
 * during the wait, true never arrives.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class EmitTrueAfterDelay : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
        delay(4_000L)
        collector.emit(true)
    }
}
