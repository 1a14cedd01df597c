package com.ixrevan.sns.internal.features.presentation.verification2.host

import android.os.Parcelable
import com.ixrevan.sns.core.presentation.base.ViewEvent

/**
 * The latest attempt to get a code for an identifier ([CodeRequested], [CodeRequestFailed],
 * [Rejected]); kept in saved state.
 */
interface HostState : Parcelable {
    val identifier: String
}

/** How the verification step ends, for its host fragment. */
sealed interface HostEvent : ViewEvent

/** The identifier was verified. */
object Completed : HostEvent

/** The applicant left the step. */
object Cancelled : HostEvent

/** The step failed. */
object Failed : HostEvent

/** The step was closed. */
object Closed : HostEvent

/** What the navigation of the step asks: submit an identifier, or resend its code. */
sealed interface NavigationEvent

object NavigationEventSubmit : NavigationEvent

object NavigationEventResend : NavigationEvent

/** What a screen of the step asks: retry, close, or check whether the step is done. */
sealed interface ScreenEvent

object ScreenEventRetry : ScreenEvent

object ScreenEventClose : ScreenEvent

object ScreenEventCheck : ScreenEvent

/** An identifier was submitted for a code. */
object SubmitRequested : ViewEvent

/** A new code was asked for. */
object ResendRequested : ViewEvent

/** The applicant asked to try again. */
object RetryRequested : ViewEvent

/** The applicant closed the step. */
object CloseRequested : ViewEvent
