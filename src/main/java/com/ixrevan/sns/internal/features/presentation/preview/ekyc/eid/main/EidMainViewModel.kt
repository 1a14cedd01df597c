package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.UiEvent
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ekyc.EkycConfirmationUseCase
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidAction
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinAuthentication
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinAuthenticationCallback
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinChange
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinUnblock
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.StartAuthentication
import de.authada.library.api.Can
import de.authada.library.api.authentication.Pin
import de.authada.library.api.authentication.StartCallback
import de.authada.library.api.pinChanger.TPin
import de.authada.library.api.unblock.Puk
import java.net.URL
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The eID card's flow: the legal information, the PIN type, the PIN (and the CAN when the card asks),
 * the card held to the phone with the reading's progress, then the status; a blocked card asks for its PUK
 * ([PinUnblock]), then for the PIN again. The info buttons explain ([events]). The eID library's requests
 * ([actions]) are performed by the screen, which holds the activity's library handles; once the card
 * is read, the eKYC data is confirmed by the session's confirmation id ([completed]).
 */
class EidMainViewModel(
    private val mobileToken: String?,
    private val url: String?,
    private val certificatePem: String?,
    private val confirmationUseCase: EkycConfirmationUseCase,
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel(commonRepository, dynamicRepository) {

    val actions = MutableSharedFlow<EidAction>(extraBufferCapacity = 4)

    val completed = MutableStateFlow(false)

    /** The explanations that the info buttons ask for ([LegalInfoExplainEvent], [PinExplainEvent]). */
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)

    private val analytics = AnalyticsWrapper(Screen.EidScreen, emptyMap<String, Any>())

    private var pin: String? = null

    private var can: String? = null

    /** The transport PIN typed, until the card has changed it to the new [pin]. */
    private var transportPin: String? = null

    private var started = false

    override fun getDefaultState(): Any = LegalInfo(null, null, null, null, LegalInfoButtonAction, analytics)

    override suspend fun onPrepare() {
        updateState {
            LegalInfo(getString("sns_eid_legalInfo_title"), getString("sns_eid_legalInfo_subtitle"), getString("sns_eid_legalInfo_action_info"),
                getString("sns_eid_action_continue"), LegalInfoButtonAction, analytics)
        }
    }

    fun onAction(action: EidMainAction) {
        viewModelScope.launch {
            when (action) {
                LegalInfoButtonAction, RetryAction -> updateState {
                    PinTypeSelection(getString("sns_eid_pinType_title"), getString("sns_eid_pinType_subtitle"), getString("sns_eid_pinType_text"),
                        getString("sns_eid_pinType_sixDigit"), getString("sns_eid_pinType_fiveDigit"), analytics)
                }
                SixDigitAction -> showEntry(PinKind.PIN, null)
                InfoAction -> events.emit(LegalInfoExplainEvent(getString("sns_eid_legalInfo_explain_title"), getString("sns_eid_legalInfo_explain_text"),
                    getString("sns_eid_action_close")))
                PinTypeAction -> events.emit(PinExplainEvent(getString("sns_eid_pinType_explain_text"), getString("sns_eid_action_close")))
                UploadDocumentContinuation -> showEntry(PinKind.TRANSPORT_PIN, null)
            }
        }
    }

    private suspend fun showEntry(kind: PinKind, error: CharSequence?) = updateState {
        when (kind) {
            PinKind.CAN -> EnterPin(getString("sns_eid_pin_can_title"), getString("sns_eid_pin_can_subtitle"), kind, 6, error, analytics)
            PinKind.NEW_PIN -> EnterPin(getString("sns_eid_pin_newPin_title"), null, kind, 6, error, analytics)
            PinKind.TRANSPORT_PIN -> EnterPin(getString("sns_eid_pin_title"), getString("sns_eid_pin_subtitle")?.replace("{length}", "5"), kind, 5, error, analytics)
            PinKind.PUK -> EnterPin(getString("sns_eid_pin_puk_title"), getString("sns_eid_pin_puk_subtitle"), kind, 10, error, analytics)
            PinKind.PIN -> EnterPin(getString("sns_eid_pin_title"), getString("sns_eid_pin_subtitle")?.replace("{length}", "6"), kind, 6, error, analytics)
        }
    }

    /**
     * The digits typed on the entry: the PIN, or the CAN that the card asked for, then the card is read; the
     * transport PIN asks for the new PIN, with which the card changes it and is then read; the PUK unblocks the card.
     */
    fun onPin(digits: String) {
        val entry = state.value as? EnterPin ?: return
        if (entry.kind == PinKind.PUK) {
            viewModelScope.launch { showScanning(0); actions.emit(PinUnblock(Puk(digits), unblockCallback, ::onError)) }
            return
        }
        when (entry.kind) {
            PinKind.CAN -> can = digits
            PinKind.TRANSPORT_PIN -> transportPin = digits
            else -> pin = digits
        }
        viewModelScope.launch {
            if (entry.kind == PinKind.TRANSPORT_PIN) {
                showEntry(PinKind.NEW_PIN, null)
                return@launch
            }
            showScanning(0)
            val transportPin = transportPin
            if (transportPin != null) {
                actions.emit(PinChange(TPin(transportPin), Pin(pin), can?.let(::Can), null, changeCallback, ::onError))
            } else if (started) {
                authenticate()
            } else {
                actions.emit(StartAuthentication(mobileToken.orEmpty(), URL(url), certificatePem.orEmpty(), startCallback, ::onError))
            }
        }
    }

    private suspend fun showScanning(progress: Int) = updateState {
        Scanning(getString("sns_eid_scanning_title"), null, getString("sns_eid_scanning_status"), progress, null, null, null, null, analytics)
    }

    private suspend fun authenticate() {
        actions.emit(PinAuthentication(Pin(pin), can?.let(::Can), pinCallback, ::onError))
    }

    private val startCallback = object : StartCallback {
        override fun onStarted() {
            started = true
            viewModelScope.launch { authenticate() }
        }

        override fun onError(error: Exception) {
            this@EidMainViewModel.onError(error)
        }
    }

    private val changeCallback = object : EidMainCallback {
        override fun onProgress(percent: Int) {
            viewModelScope.launch { showScanning(percent) }
        }

        override fun onSuccess() {
            transportPin = null
            viewModelScope.launch { actions.emit(StartAuthentication(mobileToken.orEmpty(), URL(url), certificatePem.orEmpty(), startCallback, ::onError)) }
        }

        override fun onWrongPin(attemptsLeft: Int) {
            viewModelScope.launch { showEntry(PinKind.TRANSPORT_PIN, getString("sns_eid_pin_error_wrong")?.replace("{attempts}", attemptsLeft.toString())) }
        }

        override fun onCanRequired() {
            viewModelScope.launch { showEntry(PinKind.CAN, null) }
        }

        override fun onPukRequired() {
            viewModelScope.launch { showEntry(PinKind.PUK, null) }
        }

        override fun onError(error: Exception) {
            this@EidMainViewModel.onError(error)
        }
    }

    private val pinCallback = object : PinAuthenticationCallback {
        override fun onProgress(percent: Int) {
            viewModelScope.launch { showScanning(percent) }
        }

        override fun onSuccess() {
            viewModelScope.launch {
                showScanning(100)
                try {
                    confirmationUseCase.confirm()
                    completed.value = true
                } catch (e: Exception) {
                    onError(e)
                }
            }
        }

        override fun onWrongPin(attemptsLeft: Int) {
            viewModelScope.launch { showEntry(PinKind.PIN, getString("sns_eid_pin_error_wrong")?.replace("{attempts}", attemptsLeft.toString())) }
        }

        override fun onCanRequired() {
            viewModelScope.launch { showEntry(PinKind.CAN, null) }
        }

        override fun onPukRequired() {
            viewModelScope.launch { showEntry(PinKind.PUK, null) }
        }

        override fun onError(error: Exception) {
            this@EidMainViewModel.onError(error)
        }
    }

    /** The PUK unblocked the card: the PIN (or transport PIN) again; a wrong PUK shows its error. */
    private val unblockCallback = object : EidUnblockCallback {
        override fun onSuccess() {
            viewModelScope.launch { showEntry(if (transportPin != null) PinKind.TRANSPORT_PIN else PinKind.PIN, null) }
        }

        override fun onWrongPuk() {
            viewModelScope.launch { showEntry(PinKind.PUK, getString("sns_eid_pin_error_wrongPuk")) }
        }

        override fun onError(error: Exception) {
            this@EidMainViewModel.onError(error)
        }
    }

    /** A failure of the eID library or of the confirmation: the status with Try again. */
    private fun onError(error: Throwable) {
        viewModelScope.launch {
            updateState {
                Info(getString("sns_eid_status_failure_title"), error.message, getString("sns_eid_action_tryAgain"), SNSIconHandler.SNSEidIcons.FAILURE,
                    RetryAction, analytics)
            }
        }
    }
}
