/*
 * Requests a new code through fetchResponseUseCase. On success with an attempt ID, it saves the
 * resend deadline and an OtpAttempt in the parent view model. On failure, it stores an
 * OtpAttemptError and sends a CodeRequestError event to the parent. The parameter named code
 * carries the identifier that the fragment passes in.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code

import com.ixrevan.sns.internal.core.common.resolveError
import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequestFailed
import com.ixrevan.sns.internal.features.presentation.verification2.host.CodeRequested
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import com.ixrevan.sns.internal.log.LogHolder

import java.util.concurrent.TimeUnit

internal class RequestCodeCoroutine(
    private val callerViewModel: VerificationCodeViewModel,
    private val viewModel: VerificationCodeViewModel,
    private val type: String,
    private val code: String
) {

    suspend operator fun invoke() {
        try {
            val result = viewModel.fetchResponseUseCase(type, code)
            if (result.isSuccess) {
                val response = result.getOrThrow()
                val attemptId = response.attemptId
                // A successful response without an attempt ID stores nothing and raises no error.
                if (attemptId != null) {
                    // Falls back to a 6-digit code and a 60 second resend timeout.
                    val codeLength = response.codeLength ?: 6
                    // The deadline is an absolute time. With a timeout of 30 it is now plus 30000
                    // ms, and when the timeout is null it is now plus 60000 ms.
                    val resendTimeEnd = System.currentTimeMillis() +
                        TimeUnit.SECONDS.toMillis(response.resendCodeTimeout ?: 60L)
                    // The attempt before the countdown: a screen that shows the code as sent takes it.
                    (viewModel.hostViewModel as VerificationHostViewModel).attemptStorage.latestAttempt = CodeRequested(code, attemptId, codeLength)
                    (viewModel.hostViewModel as VerificationHostViewModel).dataSource.save(code, resendTimeEnd)
                    // Both values are saved under the same code value, so the timer and the
                    // attempt belong to one identifier.
                }
            }

            val error = result.exceptionOrNull()
            if (error != null) {
                LogHolder.logger.e("OtpInputViewModel", "Request code error", error)
                viewModel.checkThrowableIsCritical(error)
                val message = error.resolveError(viewModel.getStrings())
                (viewModel.hostViewModel as VerificationHostViewModel).attemptStorage.latestAttempt = CodeRequestFailed(message, code)
                (viewModel.hostViewModel as VerificationHostViewModel).onCodeResult(Failed(error))
            }
        } finally {
            // Runs even on failure, which ends the progress that onResendClick turned on.
            callerViewModel.showProgress(false)
        }
    }

}
