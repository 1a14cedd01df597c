/*
 * Keeps the e-sign status given at construction and passes it to the view model's submission when
 * invoked.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.features.data.model.esign.ESignStatus

internal class SubmitESignData(
    private val viewModel: ESignViewModel,
    private val data: ESignStatus
) {

    suspend operator fun invoke() {
        viewModel.submitESignData(data)
    }

}
