package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.core.data.model.SNSCompletionResult

/** Why a screen ends its step. */
object FinishReason {
    /** The step was done. */
    @JvmField
    val Completed: CompletionResult = CompletionResultSuccess(SNSCompletionResult.SuccessTermination)
}
