package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Screen

/** What the restrictions screen shows ([Normal]: icon, title, text and button). */
abstract class RestrictionsBaseState : UiState()

/** The restrictions screen's button: reload the restrictions, or close the SDK. */
sealed class ButtonAction : ScreenIntent

object ReloadAction : ButtonAction()

object CloseAction : ButtonAction()

/** What a reload of the restrictions gave: none left ([EmptyResult]), still [Blocked], or [UpdateFailed]. */
interface LoadResult

object EmptyResult : LoadResult

/** Reports the restrictions screen's events for the step [sourceId]. */
class RestrictionsAnalytics(@JvmField val sourceId: String) {
    val idDocSetType: String
        get() = sourceId

    /** The screen shows the restriction [code]. */
    fun onRestrictionShown(code: Any?) {
        AnalyticsDelegate.track(
            AnalyticsDelegate(Screen.RestrictionsScreen.text),
            mapOf("event" to "shown", "screen" to Screen.RestrictionsScreen.text, "idDocSetType" to sourceId, "restrictionCode" to code),
        )
    }
}

/** Makes a `when` over a sealed type a statement that must cover every case. */
internal val <T> T.exhaustive: T
    get() = this
