/*
 * Emits the country info produced by CountryInfoFlow over the view model's selectedCountry flow.
 * The placeholder serves as the title and the country placeholder step text as the subtitle.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PlaceholderLoader(
    private val viewModel: PhotoViewModel,
    private val step: DynamicRepository
) {
    /**
     * Both texts are resolved once, before emitAll, which suspends until CountryInfoFlow
     * completes.
     */
    suspend operator fun invoke(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        val title = viewModel.placeholder(step)
        val subtitle = viewModel.stepText(step, "sns_step_%s_selector_country_placeholder")

        collector.emitAll(CountryInfoFlow(viewModel.selectedCountry, title, subtitle))
    }
}
