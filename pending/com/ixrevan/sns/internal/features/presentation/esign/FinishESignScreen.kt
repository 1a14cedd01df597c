/*
 * Ends the e-sign flow by asking the view model to finish with the Completed reason.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.core.common.FinishReason

internal class FinishESignScreen(
    private val viewModel: ESignViewModel
) {
    suspend operator fun invoke() {
        viewModel.finish(FinishReason.Completed)
    }

}
