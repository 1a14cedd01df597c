/*
 * Submits the chosen eKYC type for the current applicant through the repository's API. A response
 * goes to handleResponse, any Exception turns the screen into the resend state, and any other
 * Throwable goes to EkycErrorHandler.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataPayload
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataRequest
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryImpl
import com.ixrevan.sns.internal.features.presentation.preview.EkycErrorHandler

internal suspend fun EkycViewModel.submitContinuation(ekycType: String) {
    // If any of these four values is null, the call returns quietly, before a request is sent or
    // the state changes.
    val applicantInfoKt = applicantInfo.resolve() ?: return
    val applicantId = applicantInfoKt.applicantId ?: return
    val applicant = getApplicant() ?: return
    val dropDocOnFailure = applicant.id() ?: return
    try {
        // If the repository is not an ApplicantRepositoryImpl, this cast throws
        // ClassCastException, which the Exception branch handles.
        val applicantRepositoryImpl = (applicantRepository.repository as ApplicantRepositoryImpl).api
        val request = ApplicantDataRequest(
            applicationData = ApplicantDataPayload(ekycType)
        )
        val response = applicantRepositoryImpl.submit(
            dropDocOnFailure,
            applicantId,
            request
        )
        handleResponse(response)
    } catch (e: Exception) {
        updateState { state -> resendStateContinuation(state, e) }
    } catch (e: Throwable) {
        EkycErrorHandler.handle(this, e)
    }
}
