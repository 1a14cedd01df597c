package com.ixrevan.sns.core.presentation.base

/** Anything a screen's fragment renders. */
interface ScreenState

/** The state of a screen whose view model builds it from flows ([BaseScreenViewModel]). */
abstract class UiState : ScreenState

/** No state to show yet. */
object EmptyScreenState : UiState()

/** The state of a screen whose view model changes it step by step ([BaseViewModel.updateState]). */
abstract class BaseViewState : ScreenState

/** A one-time event from a view model to its fragment. */
interface ViewEvent
