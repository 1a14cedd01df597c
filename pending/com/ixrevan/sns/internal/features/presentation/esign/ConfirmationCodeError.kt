/*
 * Turns the current state into the OTP view with an invalid-code message, keeping every other
 * field of the request and clearing loading.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class ConfirmationCodeError(
    private val viewModel: ESignViewModel
) {

    /**
     * Changes a view state to the [Otp] one
     * with notifying that the code is wrong
     */
    suspend operator fun invoke(request: ESignViewState): ESignViewState {
        // If status is null, both phone and country are null when passed to the OTP view.
        val phone = viewModel.status?.phone
        val phoneCountry = viewModel.status?.phoneData?.country
        return request.copy(
            view = Otp(
                phone,
                phoneCountry,
                viewModel.getString("sns_confirmation_code_isNotValid")
            ),
            isLoading = false
        )
    }
}
