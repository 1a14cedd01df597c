package com.ixrevan.sns.internal.util

import kotlinx.coroutines.flow.MutableStateFlow

/** True when the SDK runs in test mode (texts that change by the second are fixed). */
@JvmField
val testMode = MutableStateFlow(false)
