package com.ixrevan.sns.internal.features.data.model.common.remote.response

/**
 * The backend's answer about a one-time code: for a request, the attempt it started ([attemptId],
 * [codeLength], [resendCodeTimeout] in seconds); for a check, its [status].
 */
data class VerificationResponse(
    val attemptId: String? = null,
    val codeLength: Int? = null,
    val resendCodeTimeout: Long? = null,
    val status: String? = null,
)

/** The status of a checked code; [value] is what [VerificationResponse.status] holds. */
enum class Status(val value: String) {
    VERIFIED("verified"),
    REJECTED("rejected"),
}
