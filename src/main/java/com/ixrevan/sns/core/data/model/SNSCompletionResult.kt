package com.ixrevan.sns.core.data.model

/** How the SDK ended, as its host is told. */
sealed class SNSCompletionResult {
    /** The applicant went through the steps. */
    object SuccessTermination : SNSCompletionResult()

    /** The SDK stopped before the end, for [exception] when there was one. */
    class AbnormalTermination(@JvmField val exception: Throwable? = null) : SNSCompletionResult()
}

/** An error of the SDK; a [critical] one ends the step it happened in. */
open class SNSException(message: String?, cause: Throwable? = null, @JvmField val critical: Boolean = false) :
    Exception(message, cause)

/** An error with no more specific kind. */
class SNSGeneralException(message: String?) : SNSException(message)
