/*
 * Resolves the footer HTML and the continue-button text from the step once per call. It then emits
 * into the collector everything produced by FooterFlow, built from the view model's selected flow
 * and those two texts.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.core.common.fromHtml
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FooterLoader(
    private val viewModel: PhotoViewModel,
    private val step: DynamicRepository
) {

    suspend operator fun invoke(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        // A null footer text becomes an empty string before HTML parsing. The cast throws if
        // repositoryExtensions is not a DomainDependencies.
        val header = with(viewModel) {
            fromHtml(
                viewModel.stepText(step, "sns_step_%s_selector_footerHtml").orEmpty(),
                (repositoryExtensions as DomainDependencies).environment.apiBaseUrl
            )
        }
        val actionText = viewModel.stepText(step, "sns_step_%s_selector_action_continue")
        collector.emitAll(FooterFlow(viewModel.selected, header, actionText))
    }
}
