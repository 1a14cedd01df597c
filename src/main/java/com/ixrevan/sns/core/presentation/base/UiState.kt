package com.ixrevan.sns.core.presentation.base

/** Anything a screen's fragment renders. */
interface ScreenState

/** The state of a screen whose view model builds it from flows ([BaseScreenViewModel]). */
abstract class UiState : ScreenState

/** No state to show yet. */
object EmptyScreenState : UiState()

/** The state of a screen whose view model changes it step by step ([BaseViewModel.updateState]). */
abstract class BaseViewState : UiState()

/** A screen's state that both kinds of view model may hold. */
abstract class ViewState : BaseViewState()

/** A one-time event from a view model to its fragment. */
interface ViewEvent

/** A one-time event of a screen's view model. */
interface UiEvent : ViewEvent

/** A one-time event of a document screen's view model. */
interface ScreenEvent : ViewEvent

/** What the user asks of a screen's view model ([BaseScreenViewModel.intent]). */
interface ScreenIntent

/** A user's request to a screen's view model. */
interface UiIntent : ScreenIntent

/** A user's action on a screen. */
interface UiAction : ScreenIntent
