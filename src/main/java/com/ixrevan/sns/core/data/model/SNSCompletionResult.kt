package com.ixrevan.sns.core.data.model

/**
 * How the SDK ended, handed to [com.ixrevan.sns.core.SNSCompleteHandler] when it shuts down.
 */
sealed class SNSCompletionResult {

    /** The SDK closed normally: the user closed it or finished the steps. */
    object SuccessTermination : SNSCompletionResult() {
        override fun toString(): String = "SuccessTermination"
    }

    /** The SDK stopped on an error (e.g. a refused token or a network failure). */
    data class AbnormalTermination(val exception: Throwable? = null) : SNSCompletionResult()
}
