package com.ixrevan.sns.internal.features.data.repository.dynamic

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
)
