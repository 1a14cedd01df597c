package com.ixrevan.sns.internal.core.presentation.widget

/** The state a step's view shows, e.g. by its icon's tint. */
enum class SNSStepState {
    INIT,
    PENDING,
    PROCESSING,
    APPROVED,
    REJECTED,
}
