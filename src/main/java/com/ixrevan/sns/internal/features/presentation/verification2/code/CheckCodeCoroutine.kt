/*
 * Checks an entered code on the view model. It clears deviceIntelligence, calls checkCodeUseCase
 * and passes a successful value to onCodeChecked. On failure it logs the error, checks whether it
 * is critical and shows the resolved message. Progress on callerViewModel is always hidden
 * afterwards.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code

import com.ixrevan.sns.internal.core.common.resolveError
import com.ixrevan.sns.internal.log.LogHolder

internal class CheckCodeCoroutine(
    private val callerViewModel: VerificationCodeViewModel,
    private val viewModel: VerificationCodeViewModel,
    private val type: String?,
    private val code: String?
) {

    suspend operator fun invoke() {
        try {
            // This is cleared before every check, so a failed check leaves it null.
            viewModel.deviceIntelligence.value = null
            val result = viewModel.checkCodeUseCase(type, code)
            if (result.isSuccess) {
                viewModel.onResult(result.getOrThrow())
            }

            val error = result.exceptionOrNull()
            if (error != null) {
                LogHolder.logger.e("OtpInputViewModel", "Check code error", error)
                viewModel.checkThrowableIsCritical(error)
                viewModel.showCodeError(error.resolveError(viewModel.getStrings()))
            }
        } finally {
            // Progress is hidden here even when the use case throws or the coroutine is cancelled.
            callerViewModel.showProgress(false)
        }
    }

}
