/*
 * Submits the agreement by passing it on to the view model's document submission.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class SubmitAgreement(
    private val viewModel: ESignViewModel
) {

    suspend operator fun invoke() {
        viewModel.submitDocuments()
    }
}
