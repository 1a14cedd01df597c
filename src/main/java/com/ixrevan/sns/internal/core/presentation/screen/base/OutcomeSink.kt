package com.ixrevan.sns.internal.core.presentation.screen.base

/** Takes how a screen opened for a result ended, e.g. the error screen's [ErrorClosure]. */
interface OutcomeSink {
    fun onResult(closure: ErrorClosure)
}
