/*
 * Builds the resend state shown after an eKYC submit error by copying the view model's current
 * resend state and replacing its label, error message, applicant parameters and resend time, which
 * is set to zero.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.core.common.ErrorMessageResolver

internal suspend fun EkycViewModel.resendStateContinuation(
    state: EkycScreenState,
    exception: Exception
): EkycResendState {
    val resendState = getResendState()
    val currentApplicantInfo = applicantInfo.resolve()
    val errorMessage = ErrorMessageResolver.resolve(exception, getStrings())
    return resendState.copy(
        label = getString("sns_confirmation_code_action_resend"),
        message = errorMessage,
        resendTime = 0L,
        params = currentApplicantInfo
    )
}
