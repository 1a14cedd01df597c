/*
 * Builds the eKYC failure screen. It holds a title looked up by a formatted key, which falls back
 * to "Error" when the lookup gives null, the resolved error message, the failure icon and a
 * try-again label.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.internal.core.common.ErrorMessageResolver

internal suspend fun EkycViewModel.failureContinuation(exception: Exception): EkycFailureState {
    val format = String.format("sns_confirmation_result_%s_failure_title", "ekyc")
    val failureTitle = getString(format) ?: "Error"
    val message = ErrorMessageResolver.resolve(exception, getStrings())
    return EkycFailureState(
        failureTitle,
        message,
        SNSIconHandler.SNSResultIcons.FAILURE.imageName,
        getString("sns_confirmation_result_action_tryAgain")
    )
}
