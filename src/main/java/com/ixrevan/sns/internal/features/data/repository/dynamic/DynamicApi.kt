package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.data.model.SNSSupportItem
import retrofit2.http.GET

/** The SDK's configuration for the applicant: locale, strings, feature flags and polling. */
interface DynamicApi {

    @GET("/resources/sdk/config")
    suspend fun getConfig(): SdkConfigResponse
}

/** `GET /resources/sdk/config`. */
data class SdkConfigResponse(
    val applicantId: String?,
    val locale: String?,
    val strings: Map<String, String>?,
    val featureFlags: Map<String, Boolean>?,
    val pollingIntervalMs: Long?,
    /** Optional: the document types (idDocType) each step (idDocSetType) takes. */
    val documentTypes: Map<String, List<String>>? = null,
    /** Optional: the sides ("front", "backside") before which each step shows its instructions screen. */
    val introScreens: Map<String, List<String>>? = null,
    /** Optional: for each country, the document types it takes and their rules (e.g. `doubleSided`). */
    val supportedDocuments: Map<String, Any?>? = null,
    /** Optional: the texts of upload warnings, by warning name. */
    val descriptions: Map<String, String>? = null,
    /** Optional: the steps whose camera may take a picked file, and whose sides are checked at once. */
    val pickerSteps: List<String>? = null,
    val sidenessFastFailSteps: List<String>? = null,
    /** Optional: the ways to reach support that the support screen lists. */
    val supportItems: List<SNSSupportItem>? = null,
    /** Optional: the documents the applicant agrees to before the first step. */
    val documents: List<com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument>? = null,
    /** Optional: each step's settings (e.g. its payment methods), by idDocSetType. */
    val docSets: Map<String, com.ixrevan.sns.internal.features.data.model.common.DocSetSettings>? = null,
    /** Optional: the exit survey's question (its reasons as options); when given, closing the SDK asks it first. */
    val exitSurvey: com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload? = null,
    /** Optional: the eKYC step's data sources by country, and whether it may be skipped. */
    val ekyc: com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycConfig? = null,
)
