package com.ixrevan.sns.internal.features.presentation.main

import com.ixrevan.sns.core.data.model.SNSCompletionResult

/** Fired when the SDK finishes: the host activity closes on it. */
data class CompletionEvent(val result: SNSCompletionResult)
