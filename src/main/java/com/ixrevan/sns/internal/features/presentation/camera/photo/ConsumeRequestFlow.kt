/*
 * Loads configuration once and emits its transformed country data to the given collector, or
 * reports a load failure to the view model.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.features.domain.CountryResultData
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.logTagOf
import kotlinx.coroutines.flow.FlowCollector

internal class ConsumeRequestFlow(private val viewModel: PhotoViewModel) {

    suspend operator fun invoke(label: FlowCollector<@JvmSuppressWildcards CountryResultData?>) {
        // A successful load with a null config emits null instead of calling transform, so the
        // collector must accept null. On failure nothing is emitted: the error is logged under the
        // collector's tag and passed to throwError with errorSource.
        viewModel.configUseCase.load(false).fold(
            onSuccess = { c ->
                label.emit(c?.let { viewModel.configUseCase.transform(it) })
            },
            onFailure = {
                LogHolder.logger.e(logTagOf(label), it.message.orEmpty(), it)
                viewModel.throwError(it, viewModel.errorSource)
            }
        )
    }
}
