package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.remote.response.Status
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VerificationResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

/**
 * Asks the backend to send a one-time code of [type] ("phone" or "email") to [identifier]. The
 * attempt is named "type:identifier" (the backend keeps one code per identifier).
 */
class RequestCodeUseCase(private val applicantRepository: ApplicantRepositoryHolder) {
    suspend operator fun invoke(type: String, identifier: String): Result<VerificationResponse> = runCatching {
        val resendAfter = applicantRepository.verificationApi.requestCode(type, identifier)
        VerificationResponse(attemptId = "$type:$identifier", resendCodeTimeout = resendAfter)
    }
}

/**
 * Checks [code] for the attempt [verificationId] ("type:identifier") with the backend; when it is
 * verified, reads the applicant again into [commonRepository] (the step is then completed).
 */
class VerifyCodeUseCase(
    private val applicantRepository: ApplicantRepositoryHolder,
    private val commonRepository: CommonRepository? = null,
) {
    suspend operator fun invoke(verificationId: String?, code: String?): Result<VerificationResponse> = runCatching {
        val type = verificationId.orEmpty().substringBefore(':')
        val identifier = verificationId.orEmpty().substringAfter(':')
        val api = applicantRepository.verificationApi
        val verified = api.confirmCode(type, identifier, code.orEmpty())
        if (verified) commonRepository?.setApplicant(api.fetchApplicant())
        VerificationResponse(attemptId = verificationId, status = if (verified) Status.VERIFIED.value else null)
    }
}
