/*
 * Lists the two outcomes an error closure can report.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base

enum class `ErrorClosure$Outcome` {
    CANCELLED,
    ACTION
}
