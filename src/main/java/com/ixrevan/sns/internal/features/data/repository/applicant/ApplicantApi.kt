package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.core.common.SNSSession
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair
import com.ixrevan.sns.internal.features.data.model.common.remote.ProfileRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.TinValue
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload
import com.ixrevan.sns.internal.features.data.model.common.PoaStatus
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadedDocument
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The applicant's data: read it, accept the agreement, submit for review, verify phone or email,
 * save the profile, answer a questionnaire or the exit survey, upload a document's page, read what a
 * step requires in a country.
 */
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

    /** eKYC: the data for a source in a country; the source sends a one-time code. */
    @POST("/resources/applicants/-/ekyc/submit")
    suspend fun submitEkyc(@Body body: EkycSubmitBody): com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantInfoResponse

    /** eKYC: the source's code; the step is completed, or `400 wrong_code`. */
    @POST("/resources/applicants/-/ekyc/confirm")
    suspend fun confirmEkyc(@Body body: EkycConfirmBody): ApplicantResponse

    /** eKYC skipped, where the configuration allows it; the step is completed. */
    @POST("/resources/applicants/-/ekyc/skip")
    suspend fun skipEkyc(): ApplicantResponse

    /** The document's chip data (its files, base64, by name), read over NFC; the step is completed. */
    @POST("/resources/applicants/-/mrtd")
    suspend fun submitMrtd(@Body body: MrtdSubmitBody): ApplicantResponse

    @POST("/resources/applicants/-/exitSurvey")
    suspend fun submitExitSurvey(@Body body: ExitSurveyAnswer): ExitSurveyAnswer

    /** The address at a location of the geo step; `address` null where the backend knows none. */
    @POST("/resources/applicants/-/geo/address")
    suspend fun getAddressByLocation(@Body body: GeoAddressRequest): GeoAddressResponse

    /** Whether the applicant's connection goes through a VPN. */
    @GET("/resources/applicants/-/geo/vpn")
    suspend fun checkVpn(): GeoVpnResponse

    /** Stores the confirmed address of the geo step; the step is completed. */
    @POST("/resources/applicants/-/geo/address/confirm")
    suspend fun confirmAddress(@Body body: GeoAddressConfirmation): ApplicantResponse
    // E-signature
    @GET("/resources/applicants/-/esign")
    suspend fun getESign(): com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse

    /** The signer's data; `400 required_missing` for a required field left empty. */
    @POST("/resources/applicants/-/esign/data")
    suspend fun submitESignData(@Body body: com.ixrevan.sns.internal.features.data.model.esign.ESignDataRequest): com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse

    /** Accepts the agreement; the backend sends the signing code. */
    @POST("/resources/applicants/-/esign/otp/request")
    suspend fun requestESignOtp(): com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse

    /** Signs; `400 wrong_code` for a code that is not the one sent. */
    @POST("/resources/applicants/-/esign/otp/confirm")
    suspend fun confirmESignOtp(@Body body: com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest): com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse

    /** The document [index]'s bytes. */
    @GET("/resources/applicants/-/esign/documents/{index}")
    suspend fun downloadESignDocument(@Path("index") index: Int): ResponseBody

    /** One page of the step [UploadMetadata.idDocSetType]: [metadata] as JSON, the file as `content`. */
    @Multipart
    @POST("/resources/applicants/-/info/idDoc")
    suspend fun uploadIdDoc(@Part("metadata") metadata: RequestBody, @Part content: MultipartBody.Part): UploadedDocument

    /** The same upload with [headers] (a video selfie's `X-Video-Selfie-Phrase`). */
    @Multipart
    @POST("/resources/applicants/-/info/idDoc")
    suspend fun uploadDocument(@HeaderMap headers: Map<String, String>, @Part("metadata") metadata: RequestBody, @Part content: MultipartBody.Part): UploadedDocument

    /** What the step [idDocSetType] takes in [country] ("-": the applicant's country). */
    @GET("/resources/applicants/-/requiredIdDocs")
    suspend fun getRequiredIdDocs(@Query("idDocSetType") idDocSetType: String, @Query("country") country: String): RequiredIdDocsResponse

    /** The phone number that the video ident's operator calls. */
    @POST("/resources/applicants/-/videoIdent/phone")
    suspend fun submitVideoIdentPhone(@Body body: VideoIdentPhone): VideoIdentPhone

    /** Opens the video ident's session (its call) for the phone number given. */
    @POST("/resources/applicants/-/videoIdent/session")
    suspend fun startVideoIdentSession(): SNSSession

    /** The documents that the applicant's reusable identity may share, and its web page. */
    @GET("/resources/applicants/-/sumsubId")
    suspend fun getSumsubIdOptions(): SumsubIdOptions

    /** Stores the reusable identity: the consent, the answer, the documents chosen and the email. */
    @POST("/resources/applicants/-/sumsubId")
    suspend fun submitSumsubId(@Body body: SumsubIdAnswer): SumsubIdAnswer
}

/** A document a reusable identity may share: a choice of the radio [group] when it has one, else a check box. */
data class SumsubIdDocument(val key: String, val title: String?, val subtitle: String?, val group: String?)

data class SumsubIdOptions(val documents: List<SumsubIdDocument>?, val webUrl: String?)

data class SumsubIdAnswer(val consent: Boolean, val answer: String?, val documents: List<String>?, val email: String?, val id: String? = null)

data class VideoIdentPhone(val phone: String?)

/** What an uploaded page is: its step, document type, country and side (null for a page without sides). */
data class UploadMetadata(val idDocSetType: String, val idDocType: String?, val country: String?, val idDocSubType: String?)

/** What a step takes in a country ([data]), and for some levels of the applicant what they take instead ([byLevel]). */
data class RequiredIdDocsResponse(val data: PoaStatus?, val byLevel: Map<String, PoaStatus>?)


data class ApplicantResponse(
    val id: String?,
    val email: String?,
    val phone: String?,
    val review: ReviewResponse?,
    val steps: List<StepResponse>?,
    val profile: ApplicantProfile? = null,
    val documentNumber: String? = null,
    val country: String? = null,
    val levelName: String? = null,
    /** The agreement the applicant accepted; null before. */
    val agreement: com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta? = null,
)

data class ReviewResponse(val reviewStatus: String?)

/**
 * A step of the level: its idDocSetType and "init" or "completed"; a questionnaire step names its
 * questionnaire, an applicant data step the fields it asks for; a step that takes documents, the
 * document types (idDocType) it takes and the country they are of.
 */
data class StepResponse(
    val idDocSetType: String?,
    val status: String?,
    val questionnaireId: String? = null,
    val fields: List<FieldResponse>? = null,
    val idDocTypes: List<String>? = null,
    val country: String? = null,
    val captureMode: String? = null,
    val videoRequired: String? = null,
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

data class GeoAddressRequest(val idDocSetType: String, val lat: Double, val lon: Double, val accuracy: Float, val isMock: Boolean)

data class GeoAddressResponse(val fields: List<GeoAddressField>?, val retryAfter: Long?)

data class GeoAddressField(val name: String?, val value: String?, val required: Boolean?)

data class GeoVpnResponse(val vpn: Boolean?)

data class GeoAddressConfirmation(val idDocSetType: String, val address: Map<String, String?>)

data class CodeRequestBody(val value: String)

data class CodeRequestResponse(val resendAfterSeconds: Int?)

data class CodeConfirmBody(val value: String, val code: String)

data class CodeConfirmResponse(val verified: Boolean?)

data class EkycSubmitBody(val country: String, val sourceId: String, val fields: Map<String, String>, val idDocSetType: String? = null)

data class EkycConfirmBody(val code: String?, val confirmationId: String? = null)

/** The chip's files of the page [idDocType] of the step [idDocSetType], each base64 by its name (COM, DG1, DG2, SOD). */
class MrtdSubmitBody(
    @JvmField val idDocSetType: String,
    @JvmField val idDocType: String?,
    @JvmField val country: String?,
    @JvmField val files: Map<String, String>,
)
