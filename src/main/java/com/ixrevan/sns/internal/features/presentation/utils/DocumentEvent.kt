package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.core.presentation.base.ViewEvent

/** The step's document is taken: its screen hands the step on (the photo preview's screens). */
object DocumentEvent : ViewEvent
