package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails

/** How a step ended, as its screen reports it to the SDK's navigator. */
abstract class CompletionResult {
    /** The step ended with an error. */
    class Error(@JvmField val error: ErrorDetails, @JvmField val idDocSetType: String?) : CompletionResult()
}

/** The step was done; [result] is what the SDK's host is told when it was the last one. */
class CompletionResultSuccess(@JvmField val result: SNSCompletionResult) : CompletionResult()

/** The step's screen was closed without a result. */
class ResultDismissed : CompletionResult()

object CompletionDefaults {
    /** The step ended with nothing to report. */
    @JvmField
    val NONE: CompletionResult = object : CompletionResult() {}
}

/** The SDK closes with [result] (e.g. the user closed it from a screen that is no step). */
open class SuccessClose(@JvmField val result: SNSCompletionResult) : CompletionResult()

/** The SDK closes as the user asked (e.g. after the exit survey). */
class SuccessCompletion : SuccessClose(SNSCompletionResult.SuccessTermination)

/** The screen closes and the navigator goes on; [userInitiated] when the user closed it. */
class CloseRequest(@JvmField val userInitiated: Boolean) : CompletionResult()
