package com.ixrevan.sns.internal.core.presentation.screen.base

import com.ixrevan.sns.core.presentation.base.EmptyScreenState
import com.ixrevan.sns.core.presentation.base.ScreenState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each state to [delegate]. A state with an empty [ViewState.screenStack]
 * is replaced with [EmptyScreenState]; otherwise the state is forwarded as-is.
 */
class EmptyFilteringCollector(
    val delegate: FlowCollector<ScreenState>
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        // Downstream never receives a ViewState whose stack is empty.
        val filtered: ScreenState = if (value.screenStack.isEmpty()) EmptyScreenState else value
        delegate.emit(filtered)
    }
}
