package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.internal.core.presentation.nfc.NfcEvent
import com.ixrevan.sns.internal.core.presentation.nfc.ReadingErrorState
import com.ixrevan.sns.internal.core.presentation.nfc.ReadingIdleState
import com.ixrevan.sns.internal.core.presentation.nfc.ReadingListeningState
import com.ixrevan.sns.internal.core.presentation.nfc.ReadingSuccessState
import com.ixrevan.sns.internal.core.presentation.nfc.StateReading
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/** What the user asks of the chip screen: go on with the chip read (its data sent), start listening for the chip (Start, Try again), stop (Cancel). */
sealed class IntentAction : ScreenIntent

object Load : IntentAction()

object StartReading : IntentAction()

object StopReading : IntentAction()

/** The uploaded page's chip is to be read: the chip screen opens for [document]. */
class MrtdReadRequest(@JvmField val document: MrtdDocument) : ViewEvent

/** The chip is left unread: the screen closes. */
object MrtdClosed : ViewEvent

/**
 * The exit confirmation of the chip screen: [closeRequested] (kept in [savedStateHandle]) while it
 * shows; [confirm] leaves the chip unread ([onConfirm]), [dismiss] stays ([onDismiss]).
 */
class LocationHelper(
    private val scope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    val closeRequests: StateFlow<Boolean> = savedStateHandle.getStateFlow(KEY, false)

    var closeRequested: Boolean
        get() = closeRequests.value
        set(value) {
            savedStateHandle[KEY] = value
        }

    fun confirm() {
        closeRequested = false
        scope.launch { onConfirm() }
    }

    fun dismiss() {
        closeRequested = false
        onDismiss()
    }

    private companion object {
        const val KEY = "STATE_CLOSE_REQUESTED"
    }
}

/** The screen's strings by key. */
class MrtdStrings(private val strings: DynamicRepository) {
    fun get(key: String): String? = strings.getString(key)
}

/**
 * The screen's states from the reader's ([events]): the intro (with Skip once the attempts allow
 * it), listening, reading with its progress, complete, and the error (access refused, or another
 * failure) with Try again. [resolve] takes a key format (%s: the page's idDocType) and its fallback key.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun MrtdViewStateFlow(
    events: StateFlow<*>,
    strings: MrtdStrings,
    resolve: (String, String) -> String?,
    viewModel: MrtdReadViewModel,
): Flow<PreviewState> = events.mapNotNull { value ->
    val event = value as NfcEvent?
    val skip = if (viewModel.nfcHelper.attempt >= viewModel.attemptsToSkip) resolve("sns_mrtd_%s_action_skip", "sns_mrtd_action_skip") else null
    when (event) {
        ReadingIdleState -> IntroState(resolve("sns_mrtd_%s_intro_title", "sns_mrtd_intro_title"), resolve("sns_mrtd_%s_intro_text", "sns_mrtd_intro_text"),
            resolve("sns_mrtd_%s_action_more", "sns_mrtd_action_more"), resolve("sns_mrtd_%s_action_start", "sns_mrtd_action_start"), skip)
        ReadingListeningState -> ListeningState(resolve("sns_mrtd_%s_listening_title", "sns_mrtd_listening_title"),
            resolve("sns_mrtd_%s_listening_text", "sns_mrtd_listening_text"), resolve("sns_mrtd_%s_action_cancel", "sns_mrtd_action_cancel"))
        is StateReading -> ReadingState(resolve("sns_mrtd_%s_reading_title", "sns_mrtd_reading_title"), resolve("sns_mrtd_%s_reading_text", "sns_mrtd_reading_text"),
            resolve("sns_mrtd_%s_action_cancel", "sns_mrtd_action_cancel"), event.progress)
        ReadingSuccessState -> CompleteState(resolve("sns_mrtd_%s_complete_title", "sns_mrtd_complete_title"))
        ReadingErrorState -> ErrorState(
            if (viewModel.nfcHelper.isLastErrorRejected) resolve("sns_mrtd_%s_error_rejected", "sns_mrtd_error_rejected") else resolve("sns_mrtd_%s_error_title", "sns_mrtd_error_title"),
            resolve("sns_mrtd_%s_action_retry", "sns_mrtd_action_retry"), skip, null)
        else -> null
    }
}
