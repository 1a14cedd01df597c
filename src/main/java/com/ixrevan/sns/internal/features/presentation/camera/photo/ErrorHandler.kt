/*
 * Handles a failure for a collector-driven flow. It logs the error under the collector's tag,
 * using an empty message when the error has none, then passes the error to the view model's
 * throwError with errorSource.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.logTagOf
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandler(private val viewModel: PhotoViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<@JvmSuppressWildcards Any?>,
        error: Throwable
    ) {
        LogHolder.logger.e(logTagOf(collector), error.message.orEmpty(), error)
        viewModel.throwError(error, viewModel.errorSource)
    }
}
