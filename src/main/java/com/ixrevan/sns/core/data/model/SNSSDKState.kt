package com.ixrevan.sns.core.data.model

/**
 * The SDK's state as the host sees it: before the applicant is loaded, the applicant's review
 * status once it is, or the failure that stopped the SDK.
 */
sealed class SNSSDKState {

    /** The SDK is set up and not launched yet. */
    object Ready : SNSSDKState()

    /** The applicant has not started any step. */
    object Initial : SNSSDKState()

    /** Some steps are left to do. */
    object Incomplete : SNSSDKState()

    /** The applicant is submitted and waits for the review. */
    object Pending : SNSSDKState()

    /** The review is completed. */
    object Approved : SNSSDKState()

    /** The SDK failed; [type] names the kind of failure for the host. */
    data class Failed(val type: FailureType, val message: String?, val exception: Throwable? = null) : SNSSDKState()

    enum class FailureType {
        Unauthorized,
        NetworkError,
        InitialLoadingFailed,
        Unknown,
    }

    /** The name that the host reads ("Incomplete", "Failed"...). */
    val name: String
        get() = javaClass.simpleName

    override fun toString(): String = if (this is Failed) "Failed($type: $message)" else name
}
