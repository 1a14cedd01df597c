/*
 * Builds a new agreement view state from the view model and ignores the passed state. The continue
 * button is enabled only once the view model reports the last agreement item visible, and loading
 * is cleared.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.core.analytics.Screen

internal class AgreementScreenState(
    private val viewModel: ESignViewModel
) {

    /**
     * Builds the view state of the [Agreement] view
     */
    suspend operator fun invoke(view: ESignViewState) = ESignViewState(
        view = Agreement,
        button = viewModel.getString("sns_esign_agreement_action_continue"),
        buttonEnabled = viewModel.isLastAgreementItemVisible,
        analytics = AnalyticsEvent(Screen.ESignAgreementScreen ?: viewModel.getCurrentScreen(), emptyMap()),
        isLoading = false
    )
}
