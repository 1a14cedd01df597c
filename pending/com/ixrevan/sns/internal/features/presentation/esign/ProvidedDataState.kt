/*
 * Builds a new data-review state from the provided data and ignores the incoming view. The
 * continue button is always enabled and loading is cleared.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.features.data.model.esign.ProvidedData

internal class ProvidedDataState(
    private val providedData: ProvidedData,
    private val viewModel: ESignViewModel
) {

    /**
     * Builds the view state of the [Data] view
     */
    suspend operator fun invoke(view: ESignViewState): ESignViewState {
        // Missing items become an empty list, so the Data view always gets a non-null list.
        val eSignDocument = Data(providedData.items ?: emptyList())
        return ESignViewState(
            view = eSignDocument,
            button = viewModel.getString("sns_esign_provided_data_action_continue"),
            buttonEnabled = true,
            analytics = AnalyticsEvent(
                Screen.ESignDataScreen ?: viewModel.getCurrentScreen(),
                emptyMap()
            ),
            isLoading = false
        )
    }
}
