/*
 * Finishes the host view model from the first applicant state its data flow yields: a success
 * termination if the step for getDocumentType() is completed, otherwise CompletionDefaults.NONE.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.internal.core.common.CompletionDefaults
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess
import kotlinx.coroutines.flow.first

internal suspend fun VerificationHostViewModel.checkCompletion() {
    val applicantState = dataFlow.first()
    val applicant = applicantState.applicant
    // A null applicant counts as not completed.
    val isVerified = applicant?.isStepCompleted(getDocumentType()) == true
    if (isVerified) {
        finish(CompletionResultSuccess(SNSCompletionResult.SuccessTermination))
    } else {
        finish(CompletionDefaults.NONE)
    }
}
