package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.core.data.network.toApiError
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.remote.ProfileRequest
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * The applicant's data on the backend: each answer that carries the applicant is also stored in
 * [dynamicRepository] and [commonRepository], so screens read the latest one from there. The
 * verification steps' use cases send and check their one-time codes through it, the questionnaire
 * and the exit survey their answers.
 */
class ApplicantRepository(
    @JvmField val api: ApplicantApi,
    private val dynamicRepository: DynamicRepository,
    private val commonRepository: CommonRepository,
) : ApplicantRepositoryHolder() {

    suspend fun getApplicant(): Applicant = update { api.getApplicant() }

    /** Records that the applicant accepted the agreement. */
    suspend fun acceptAgreement(): Applicant = update { api.acceptAgreement(AgreementBody(accepted = true)) }

    /** Submits the applicant for review; the review status becomes "pending". */
    suspend fun submitReview(): Applicant = update { api.submitReview() }

    /** Sends a new one-time code to [value] over [channel] ("phone" or "email"); returns the seconds until a resend. */
    suspend fun requestCode(channel: String, value: String): Long =
        (call { api.requestCode(channel, CodeRequestBody(value)) }.resendAfterSeconds ?: 0).toLong()

    /**
     * Checks [code] for [value]; on success the step is completed on the backend and the applicant
     * reloaded, so CommonRepository holds it with the step completed. A wrong code is thrown as the
     * backend's ApiException.
     */
    suspend fun confirmCode(channel: String, value: String, code: String): Boolean {
        val verified = call { api.confirmCode(channel, CodeConfirmBody(value, code)) }.verified == true
        if (verified) {
            getApplicant()
        }
        return verified
    }

    /** Saves the applicant data step's values to the profile; the backend completes the step. */
    suspend fun updateProfile(request: ProfileRequest): Applicant = update { api.updateProfileV1(request) }

    /** The questionnaire [id] as the backend defines it. */
    suspend fun getQuestionnaire(id: String): QuestionnaireResponse = call { api.getQuestionnaire(id) }

    /** Sends the answers of a questionnaire; the backend completes its step. */
    suspend fun submitQuestionnaire(answer: QuestionnaireAnswer): Applicant = update { api.submitQuestionnaire(answer) }

    /** Sends the reasons the user gave in the exit survey. */
    suspend fun submitExitSurvey(reasons: List<String>): List<String> = call { api.submitExitSurvey(ExitSurveyAnswer(reasons)) }.reasons.orEmpty()

    private suspend fun update(block: suspend () -> ApplicantResponse): Applicant {
        val applicant = call(block).toApplicant()
        dynamicRepository.onApplicantUpdated(applicant)
        commonRepository.setApplicant(applicant)
        return applicant
    }

    private suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: Exception) {
        throw e.toApiError()
    }
}
