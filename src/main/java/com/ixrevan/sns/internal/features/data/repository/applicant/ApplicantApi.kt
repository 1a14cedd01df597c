package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair
import com.ixrevan.sns.internal.features.data.model.common.remote.ProfileRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.TinValue
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The applicant's data: read it, accept the agreement, submit for review, verify phone or email,
 * save the profile, answer a questionnaire or the exit survey.
 */
interface ApplicantApi {

    @GET("/resources/applicants/-/one")
    suspend fun getApplicant(): ApplicantResponse

    @POST("/resources/applicants/-/agreement")
    suspend fun acceptAgreement(@Body body: AgreementBody): ApplicantResponse

    @POST("/resources/applicants/-/review")
    suspend fun submitReview(): ApplicantResponse

    /** [channel] is "phone" or "email". */
    @POST("/resources/applicants/-/verification/{channel}/request")
    suspend fun requestCode(@Path("channel") channel: String, @Body body: CodeRequestBody): CodeRequestResponse

    @POST("/resources/applicants/-/verification/{channel}/confirm")
    suspend fun confirmCode(@Path("channel") channel: String, @Body body: CodeConfirmBody): CodeConfirmResponse

    /** Saves the applicant data step's values; the step is completed. */
    @POST("/resources/applicants/-/info")
    suspend fun updateProfileV1(@Body body: ProfileRequest): ApplicantResponse

    /** The same for an applicant of the backend's common model. */
    @POST("/resources/applicants/-/v2/info")
    suspend fun updateProfileV2(@Body body: ProfileRequest): ApplicantResponse

    @GET("/resources/questionnaires/{id}")
    suspend fun getQuestionnaire(@Path("id") id: String): QuestionnaireResponse

    /** Answers a questionnaire; the step is completed, or `400 required_missing` names what is left out. */
    @POST("/resources/applicants/-/questionnaires")
    suspend fun submitQuestionnaire(@Body body: QuestionnaireAnswer): ApplicantResponse

    @POST("/resources/applicants/-/exitSurvey")
    suspend fun submitExitSurvey(@Body body: ExitSurveyAnswer): ExitSurveyAnswer
}

data class ApplicantResponse(
    val id: String?,
    val email: String?,
    val phone: String?,
    val review: ReviewResponse?,
    val steps: List<StepResponse>?,
    val profile: ApplicantProfile? = null,
    val documentNumber: String? = null,
)

data class ReviewResponse(val reviewStatus: String?)

/**
 * A step of the level: its idDocSetType and "init" or "completed"; a questionnaire step names its
 * questionnaire, an applicant data step the fields it asks for.
 */
data class StepResponse(
    val idDocSetType: String?,
    val status: String?,
    val questionnaireId: String? = null,
    val fields: List<FieldResponse>? = null,
)

/** A field of the applicant data step; the tax numbers' field carries the stored numbers in [value]. */
data class FieldResponse(
    val name: String?,
    val enabled: Boolean?,
    val required: Boolean?,
    val options: List<NameValuePair>?,
    val value: TinListResponse?,
)

data class TinListResponse(val items: List<TinValue>?)

/** A questionnaire: its sections, each a page of items. */
data class QuestionnaireResponse(val id: String?, val sections: List<SectionResponse>?)

data class SectionResponse(val id: String?, val title: String?, val desc: String?, val items: List<RequestPayload>?)

/** The answers to questionnaire [id]: by section id, then item id, the values given. */
data class QuestionnaireAnswer(val id: String, val answers: Map<String, Map<String, List<String>>>)

/** The reasons the user gave for leaving. */
data class ExitSurveyAnswer(val reasons: List<String>?)

data class AgreementBody(val accepted: Boolean)

data class CodeRequestBody(val value: String)

data class CodeRequestResponse(val resendAfterSeconds: Int?)

data class CodeConfirmBody(val value: String, val code: String)

data class CodeConfirmResponse(val verified: Boolean?)
