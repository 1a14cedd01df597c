package com.ixrevan.sns.internal.core.presentation.screen.base

/** What resolving the instructions before a step gives: [Show], [Failure] or [ReloadDocumentsContinuation]. */
interface ScreenEvent

/** No instructions to show: the step starts at its own first screen. */
object ReloadDocumentsContinuation : ScreenEvent

/** A state that carries a screen stack. */
interface ScreenUiState
