package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignDataRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.google.gson.Gson
import com.ixrevan.sns.internal.core.data.network.toApiError
import com.ixrevan.sns.internal.core.common.SNSSession
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadedDocument
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta
import com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementRequest
import com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementRequestSerializer
import com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementResponseSerializer
import com.ixrevan.sns.internal.features.data.model.common.remote.ProfileRequest
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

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

    /**
     * Records that the applicant accepted [agreements] (`{"applicantAgreements":[...]}`); returns the
     * agreement that the backend stored for the applicant.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun acceptAgreement(agreements: List<RemoteDocumentMeta>): RemoteDocumentMeta? {
        val body = Json.encodeToString(AgreementRequestSerializer.INSTANCE as KSerializer<AgreementRequest>, AgreementRequest(agreements))
        val answer = call { api.acceptAgreement(body.toRequestBody("application/json".toMediaType())) }.use { it.string() }
        return Json.decodeFromString(AgreementResponseSerializer.INSTANCE as KSerializer<AgreementResponse>, answer).agreement
    }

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

    /** The questionnaire [id] as the backend defines it. */
    suspend fun getQuestionnaire(id: String): QuestionnaireResponse = call { api.getQuestionnaire(id) }

    /** Sends the answers of a questionnaire; the backend completes its step. */
    suspend fun submitQuestionnaire(answer: QuestionnaireAnswer): Applicant = update { api.submitQuestionnaire(answer) }

    /** Sends the reasons the user gave in the exit survey. */
    suspend fun submitExitSurvey(reasons: List<String>): List<String> = call { api.submitExitSurvey(ExitSurveyAnswer(reasons)) }.reasons.orEmpty()
    suspend fun getAddressByLocation(request: GeoAddressRequest): GeoAddressResponse = call { api.getAddressByLocation(request) }

    suspend fun checkVpn(): Boolean = call { api.checkVpn() }.vpn == true

    /** Sends the geo step's confirmed address; the backend completes the step. */
    suspend fun confirmAddress(confirmation: GeoAddressConfirmation): Applicant = update { api.confirmAddress(confirmation) }
    /** Sends the eKYC data for [sourceId] in [country] for the step [idDocSetType]; the source sends a code. */
    suspend fun submitEkyc(country: String, sourceId: String, fields: Map<String, String>, idDocSetType: String? = null) =
        call { api.submitEkyc(EkycSubmitBody(country, sourceId, fields, idDocSetType)) }

    /** Confirms the eKYC data with the source's [code] or the OAuth provider's [confirmationId]; the backend completes the step. */
    suspend fun confirmEkyc(code: String?, confirmationId: String? = null): Applicant = update { api.confirmEkyc(EkycConfirmBody(code, confirmationId)) }

    /** Skips the eKYC step; the backend completes it. */
    suspend fun skipEkyc(): Applicant = update { api.skipEkyc() }

    /** Sends the chip data [files] of a document (read over NFC); the backend completes the step. */
    suspend fun submitMrtd(idDocSetType: String, idDocType: String?, country: String?, files: Map<String, ByteArray>): Applicant = update {
        api.submitMrtd(MrtdSubmitBody(idDocSetType, idDocType, country, files.mapValues { android.util.Base64.encodeToString(it.value, android.util.Base64.NO_WRAP) }))
    }

    /** Uploads [file] as a page described by [metadata]; the backend answers what it found on it. */
    suspend fun uploadIdDoc(metadata: UploadMetadata, file: File, mimeType: String): UploadedDocument = call {
        val json = Gson().toJson(metadata).toRequestBody("application/json".toMediaType())
        api.uploadIdDoc(json, MultipartBody.Part.createFormData("content", file.name, file.asRequestBody(mimeType.toMediaType())))
    }

    /**
     * [file] as the document [idDocType] of the step [idDocSetType] (a video selfie), with [headers];
     * [progressListener] hears the bytes sent (none here: the upload goes at once).
     */
    suspend fun uploadDocument(idDocSetType: String, file: File, idDocType: String, headers: Map<String, String> = emptyMap(), progressListener: ((Long) -> Unit)? = null): UploadedDocument = call {
        val json = Gson().toJson(UploadMetadata(idDocSetType, idDocType, null, null)).toRequestBody("application/json".toMediaType())
        api.uploadDocument(headers, json, MultipartBody.Part.createFormData("content", file.name, file.asRequestBody("video/mp4".toMediaType())))
    }

    /** What the step [idDocSetType] takes in [country]. */
    suspend fun getRequiredIdDocs(idDocSetType: String, country: String): RequiredIdDocsResponse =
        call { api.getRequiredIdDocs(idDocSetType, country) }

    /** Gives the video ident's phone number, then opens its session (the backend completes the step). */
    suspend fun startVideoIdent(phone: String): SNSSession {
        call { api.submitVideoIdentPhone(VideoIdentPhone(phone)) }
        return call { api.startVideoIdentSession() }
    }

    suspend fun getSumsubIdOptions(): SumsubIdOptions = call { api.getSumsubIdOptions() }

    /** Sends the reusable identity's answers; the backend stores them and answers them with the identity's id. */
    suspend fun submitSumsubId(answer: SumsubIdAnswer): SumsubIdAnswer = call { api.submitSumsubId(answer) }

    // E-signature: the signing's state, the signer's data, the code, the documents.
    suspend fun getESign(): ESignSubmissionResponse = call { api.getESign() }

    suspend fun submitESignData(fields: Map<String, String>): ESignSubmissionResponse = call { api.submitESignData(ESignDataRequest(fields)) }

    suspend fun requestESignOtp(): ESignSubmissionResponse = call { api.requestESignOtp() }

    suspend fun confirmESignOtp(request: ESignConfirmRequest): ESignSubmissionResponse = call { api.confirmESignOtp(request) }

    suspend fun downloadESignDocument(index: Int): ByteArray = call { api.downloadESignDocument(index).bytes() }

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
