package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.core.data.network.toApiError
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.repository.applicant.toApplicant
import kotlinx.coroutines.CancellationException

/** Loads the configuration (locale, strings, feature flags, polling) into the repository. */
suspend fun DynamicRepository.fetchConfig(): SdkConfigResponse {
    val config = try {
        dynamicApi.getConfig()
    } catch (e: Exception) {
        val error = e.toApiError()
        onLoadFailed(error)
        throw error
    }
    onConfigLoaded(config)
    return config
}

/** Loads the applicant into the repository. */
suspend fun DynamicRepository.fetchApplicant(): Applicant {
    val applicant = try {
        applicantApi.getApplicant().toApplicant()
    } catch (e: Exception) {
        val error = e.toApiError()
        onLoadFailed(error)
        throw error
    }
    onApplicantUpdated(applicant)
    return applicant
}

/**
 * The applicant as held, or loaded now when [force] is set or none is held yet; a failed load gives
 * a Failure with the last applicant.
 */
suspend fun DynamicRepository.fetchApplicant(force: Boolean): Result<Applicant> {
    val held = applicant
    if (!force && held != null) return Success(held)
    return try {
        Success(fetchApplicant())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e, held)
    }
}

/**
 * The configuration's document and instructions settings, from the configuration as held, or
 * loaded now when [force] is set or none is held yet; a failed load gives a Failure with the last.
 */
suspend fun DynamicRepository.fetchDocumentSelection(force: Boolean): Result<DocumentSourceSelection> {
    val held = config?.toDocumentSelection()
    if (!force && held != null) return Success(held)
    return try {
        Success(fetchConfig().toDocumentSelection())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e, held)
    }
}

fun SdkConfigResponse.toDocumentSelection() = DocumentSourceSelection(
    documentTypes.orEmpty(), introScreens.orEmpty(), strings.orEmpty(), supportedDocuments.orEmpty(),
    descriptions.orEmpty(), pickerSteps.orEmpty(), sidenessFastFailSteps.orEmpty(), docSets.orEmpty(),
)

/** Loads what the snapshot still lacks (config and strings, applicant); does nothing when all is there. */
suspend fun DynamicRepository.load(): ApplicantData {
    if (data.config.valueOrNull() == null || data.strings.valueOrNull() == null) {
        fetchConfig()
    }
    if (data.requiresLoading()) {
        fetchApplicant()
    }
    return data
}

