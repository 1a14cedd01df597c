package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.Applicant

/**
 * The backend calls of phone and email verification ([channel] is "phone" or "email"). Failures
 * are thrown as ApiException. Seam for the SDK's network layer, which implements it.
 */
interface VerificationApi {
    /** `POST /resources/applicants/-/verification/{channel}/request {"value"}`: the seconds until a resend. */
    suspend fun requestCode(channel: String, value: String): Long

    /** `POST /resources/applicants/-/verification/{channel}/confirm {"value","code"}`: true when verified. */
    suspend fun confirmCode(channel: String, value: String, code: String): Boolean

    /** `GET /resources/applicants/-/one`. */
    suspend fun fetchApplicant(): Applicant
}
