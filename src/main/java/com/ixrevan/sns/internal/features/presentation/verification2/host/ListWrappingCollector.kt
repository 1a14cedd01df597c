/*
 * Wraps each list it receives in a ViewState and emits that to the delegate collector.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host

import com.ixrevan.sns.internal.core.presentation.screen.base.ViewState
import kotlinx.coroutines.flow.FlowCollector

class ListWrappingCollector(
    val delegate: FlowCollector<ViewState>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value that is not a List throws ClassCastException.
        val list = value as List<Nothing>
        delegate.emit(ViewState(list))
    }
}
