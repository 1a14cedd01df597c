/*
 * Fetches the config from the delegate screen's view model inside a coroutine and hands it to
 * onConfig when one arrives.
 */
package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.internal.features.data.model.common.Config
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdDelegate
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal class ConfigFetcher(
    private val fragment: SumsubIdDelegate,
    private val onConfig: (Config) -> Unit,
) {
    public suspend fun run() {
        val config = fragment.screen.viewModel.getConfig() ?: return
        // If the coroutine was cancelled during the suspending fetch, the config is dropped
        // instead of delivered.
        if (!currentCoroutineContext().isActive) {
            return
        }
        onConfig(config)
    }
}
