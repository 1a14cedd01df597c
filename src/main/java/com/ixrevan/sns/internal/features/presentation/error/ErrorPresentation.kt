package com.ixrevan.sns.internal.features.presentation.error

import com.ixrevan.sns.core.presentation.base.UiState

/** What the error screen shows ([Normal]: title, text and button). */
abstract class ErrorPresentation : UiState()
