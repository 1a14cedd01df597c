package com.ixrevan.sns.internal.features.presentation.verification2.host

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.internal.core.common.CompletionDefaults
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess
import com.ixrevan.sns.internal.features.data.model.common.ApplicantActionCompleted
import kotlinx.coroutines.flow.first

/**
 * Only the first data value is read; later updates are ignored. Any applicant data other than
 * ApplicantActionCompleted ends with CompletionDefaults.NONE.
 */
internal suspend fun VerificationHostViewModel.checkCompletion() {
    val applicantState = getDataFlow().first()
    val applicant = applicantState.applicantData
    val isVerified = applicant is ApplicantActionCompleted
    if (isVerified) {
        finish(CompletionResultSuccess(SNSCompletionResult.SuccessTermination))
    } else {
        finish(CompletionDefaults.NONE)
    }
}
