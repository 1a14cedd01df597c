package com.ixrevan.sns.internal.core.common

/** Why a screen finishes: [completed] when its step is done. */
data class CompletionReason(@JvmField val completed: Boolean)
