/*
 * Loads the dynamic strings repository from the node's screen view model and passes it to
 * onStrings.
 */
package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal class StringsFetcher(
    private val label: ScreenLifecycleNode,
    private val onStrings: (DynamicRepository) -> Unit,
) {
    public suspend fun run() {
        val strings = label.screen.viewModel.getStrings()
        // If the coroutine was cancelled while the fetch was suspended, the callback is skipped.
        if (!currentCoroutineContext().isActive) {
            return
        }
        onStrings(strings)
    }
}
