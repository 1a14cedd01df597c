/*
 * Asks the view model to request an OTP without a connectivity check.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class LoadAgreement(
    private val viewModel: ESignViewModel
) {

    suspend operator fun invoke() {
        viewModel.requestOtp(checkConnectivity = false)
    }
}
