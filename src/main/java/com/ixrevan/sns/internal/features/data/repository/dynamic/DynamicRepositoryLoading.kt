package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.core.data.network.toApiError
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.repository.applicant.toApplicant
import kotlinx.coroutines.delay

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

/**
 * Reloads the applicant every polling period until [done] holds for it, at most [maxPolls] times;
 * returns the last applicant loaded.
 */
suspend fun DynamicRepository.pollApplicant(maxPolls: Int, done: (Applicant) -> Boolean): Applicant {
    var applicant = fetchApplicant()
    var polls = 1
    while (!done(applicant) && polls < maxPolls) {
        delay(pollingConfig.periodSec * 1000L)
        applicant = fetchApplicant()
        polls++
    }
    return applicant
}
