package com.ixrevan.sns.internal.features.presentation.main

import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.cacher.SinkRegistry
import com.ixrevan.sns.internal.log.cacher.processDirSink
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun SNSAppViewModel.shutdownSdk(completionResult: SNSCompletionResult) {
    // Waits 300 ms before the completion event is fired.
    delay(300L)

    // The log sinks write what they hold before the host hears that the SDK ended.
    coroutineScope { processDirSink() }
    ServiceLocator.component?.let { SinkRegistry.sinks.remove(it.logSink) }

    fireEvent(CompletionEvent(completionResult))

    // Execute complete handler
    try {
        SNSMobileSDK.completeHandler?.onComplete(completionResult, SNSMobileSDK.state)
    } catch (e: Exception) {
        LogHolder.logger.e("SNSAppViewModel2", e.message.orEmpty(), e)
    }

    SNSMobileSDK.shutdown()

    // Close and release the Fisherman SDK
    val fisherman = fishermanManager
    LogHolder.logger.d("Fisherman", "Closing Fisherman SDK")
    fisherman.sdk?.close()
    // Cleared after closing so the same instance is never closed twice.
    fisherman.sdk = null
}
