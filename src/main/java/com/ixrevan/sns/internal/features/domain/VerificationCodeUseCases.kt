package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.remote.response.Status
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VerificationResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository

/**
 * Asks the backend to send a one-time code of [type] ("phone" or "email") to [identifier]. The
 * attempt is named "type:identifier" (the backend keeps one code per identifier).
 */
class RequestCodeUseCase(private val applicantRepository: ApplicantRepository) {
    suspend operator fun invoke(type: String, identifier: String): Result<VerificationResponse> = runCatching {
        val resendAfter = applicantRepository.requestCode(type, identifier)
        VerificationResponse(attemptId = "$type:$identifier", resendCodeTimeout = resendAfter)
    }
}

/**
 * Checks [code] for the attempt [verificationId] ("type:identifier") with the backend; when it is
 * verified, the repository has read the applicant again (the step is then completed).
 */
class VerifyCodeUseCase(private val applicantRepository: ApplicantRepository) {
    suspend operator fun invoke(verificationId: String?, code: String?): Result<VerificationResponse> = runCatching {
        val type = verificationId.orEmpty().substringBefore(':')
        val identifier = verificationId.orEmpty().substringAfter(':')
        val verified = applicantRepository.confirmCode(type, identifier, code.orEmpty())
        VerificationResponse(attemptId = verificationId, status = if (verified) Status.VERIFIED.value else null)
    }
}
