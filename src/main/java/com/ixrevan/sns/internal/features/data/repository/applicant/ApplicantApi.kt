package com.ixrevan.sns.internal.features.data.repository.applicant

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The applicant's data: read it, accept the agreement, submit for review, verify phone or email. */
interface ApplicantApi {

    @GET("/resources/applicants/-/one")
    suspend fun getApplicant(): ApplicantResponse

    /** The body is an `AgreementRequest`, the answer an `AgreementResponse` (kotlinx.serialization JSON). */
    @POST("/resources/applicants/-/agreement")
    suspend fun acceptAgreement(@Body body: RequestBody): ResponseBody

    @POST("/resources/applicants/-/review")
    suspend fun submitReview(): ApplicantResponse

    /** [channel] is "phone" or "email". */
    @POST("/resources/applicants/-/verification/{channel}/request")
    suspend fun requestCode(@Path("channel") channel: String, @Body body: CodeRequestBody): CodeRequestResponse

    @POST("/resources/applicants/-/verification/{channel}/confirm")
    suspend fun confirmCode(@Path("channel") channel: String, @Body body: CodeConfirmBody): CodeConfirmResponse
}

data class ApplicantResponse(
    val id: String?,
    val email: String?,
    val phone: String?,
    val review: ReviewResponse?,
    val steps: List<StepResponse>?,
)

data class ReviewResponse(val reviewStatus: String?)

/** A step of the level: its idDocSetType and "init" or "completed". */
data class StepResponse(val idDocSetType: String?, val status: String?)

data class CodeRequestBody(val value: String)

data class CodeRequestResponse(val resendAfterSeconds: Int?)

data class CodeConfirmBody(val value: String, val code: String)

data class CodeConfirmResponse(val verified: Boolean?)
