/*
 * Adds a dismissible error alert with no description to a provide-data failure view.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class ProvideDataFailure(
    private val viewModel: ESignViewModel
) {

    /**
     * Fills the failure view with the error alert texts
     */
    suspend operator fun invoke(request: ESignViewState): ESignViewState {
        // A state whose view is not a ProvideDataFailureView comes back as a copy with the same
        // view.
        val failure = request.view as? ProvideDataFailureView
            ?: return request.copy(view = request.view)
        // The format gives the key sns_confirmation_result_esign_failure_title.
        val title = viewModel.getString(String.format("sns_confirmation_result_%s_failure_title", "esign"))
        val actionButtonName = viewModel.getString("sns_alert_action_dismiss")
        val alert = ErrorAlert(
            description = null,
            title = title,
            isNegativeAction = false,
            actionButtonName = actionButtonName,
        )
        // The alert is set as the first property of the failure view's copy.
        val errorAlert = failure.copy(alert)
        return request.copy(view = errorAlert)
    }

}
