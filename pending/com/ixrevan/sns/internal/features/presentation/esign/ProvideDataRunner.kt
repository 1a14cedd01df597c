/*
 * Submits the collected field values through the view model's submit use case and repository, then
 * sends the result back to the view model.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.features.data.model.esign.ESignStatus
import com.ixrevan.sns.internal.features.data.model.esign.SubmitESignRequest
import com.ixrevan.sns.internal.log.Logger
import unnamed.i82

internal class ProvideDataRunner(
    private val viewModel: ESignViewModel
) {

    suspend operator fun invoke() {
        val action = viewModel.submitUseCase
        val repo = viewModel.applicantRepository
        // Field values pass through i82.i before being wrapped in the request.
        val request = SubmitESignRequest(i82.i(viewModel.getFieldValues()))
        val result: Result<ESignStatus> = action(repo, request)
        result.onSuccess {
            // Old field errors are cleared before the new status is handed on.
            viewModel.fieldErrors = emptyMap()
            viewModel.onDataProvided(it)
        }.onFailure {
            // Loading is turned off before the error is raised, so the state no longer shows
            // loading.
            viewModel.updateState { state -> state.copy(isLoading = false) }
            viewModel.throwError(it, viewModel.getIdDocSetType(), ProvideDataError)
        }
        // Logged for both outcomes, after the matching callback has run.
        Logger.logger.d("SNSESignViewModel", "provideData: ok=${result.isSuccess}", null)
    }
}
