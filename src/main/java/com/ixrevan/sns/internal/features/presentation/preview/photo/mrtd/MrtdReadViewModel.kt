/*
 * Runs a screen that reads a document's chip over NFC. The view state comes from nfcHelper's state
 * flow plus localized strings. Intents start or stop the reader, or submit what it read. A cancel
 * before a successful read becomes a skip or a recorded request. loadDocument is shared by Load,
 * the skip on cancel and locationHelper's first callback: it sends chip files or fires MrtdClosed,
 * reports failures through throwError with idDocSetType, and clears the progress its callers
 * showed. Document fields are kept in the SavedStateHandle.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ViewIntent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.common.CloseReasonValues
import com.ixrevan.sns.internal.core.presentation.nfc.NfcReadState
import com.ixrevan.sns.internal.core.presentation.nfc.ReadingSuccessState
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdInfo
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdInteractor
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase
import com.ixrevan.sns.internal.features.presentation.poa.DocumentUploadedEvent
import kotlin.reflect.KFunction1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

internal class MrtdReadViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: DocumentUseCase,
    private val document: MrtdDocument,
    mrtdInfo: MrtdInfo,
    private val mrtdInteractor: MrtdInteractor,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository
) : BaseScreenViewModel(commonRepository, dynamicRepository, ViewStateFlowConfig(3)) {

    /**
     * Persisted under its key, with the document's idDocType as the default; localizedString
     * formats keys with it.
     */
    val idDocType: String by PersistedValue(savedStateHandle, "STATE_IDDOCTYPE", document.idDocType, false)

    /**
     * Passed with every error this view model reports through throwError.
     */
    val idDocSetType: String by PersistedValue(savedStateHandle, "STATE_IDDOCSETTYPE", document.document.type.value, false)

    /**
     * Uses the document's attemptsToSkip only when it is skippable; for example, a non-skippable
     * document with attemptsToSkip 2 stores Int.MAX_VALUE.
     */
    val attemptsToSkip: Int by PersistedValue(savedStateHandle, "STATE_ATTEMPTS_TO_SKIP", if (document.isSkippable) document.attemptsToSkip else Int.MAX_VALUE, false)

    val attemptsToFallback: Int by PersistedValue(savedStateHandle, "STATE_ATTEMPTS_TO_FALLBACK", document.attemptsToFallback, false)

    /**
     * Reader errors reach throwError tagged with idDocSetType.
     */
    val nfcHelper = NfcReadState(viewModelScope, savedStateHandle, document, mrtdInfo) { error: Throwable ->
        throwError(error, idDocSetType)
    }

    /**
     * The first callback shows progress and runs loadDocument on IO without reading, which fires
     * MrtdClosed; the second callback does nothing.
     */
    val locationHelper = LocationHelper(viewModelScope, savedStateHandle, {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) {
            loadDocument(analytics, mrtdInteractor, false)
        }
    }, {})

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> {
        // Without strings no view state can be built: the failure is logged and reported, and an
        // empty flow is returned so nothing is emitted.
        val strings = input.strings ?: run {
            analytics.logError(TAG, "buildViewStateFlow: no strings or config")
            throwError(IllegalStateException("Empty strings"), idDocSetType)
            return emptyFlow<Any>()
        }

        val strStringProvider = MrtdStrings(strings)

        // For example, keyFormat "title_%s" with idDocType "PASSPORT" tries "title_PASSPORT" first
        // and then fallbackKey.
        val stringResolver = { keyFormat: String, fallbackKey: String ->
            localizedString(strStringProvider::get, keyFormat, fallbackKey)
        }

        return MrtdViewStateFlow(nfcHelper.stateFlow, strStringProvider, stringResolver, this)
    }

    init {
        // Property initializers and init blocks run in declaration order, so nfcHelper already
        // exists when loadInitialState reads it.
        viewModelScope.launch {
            loadInitialState()
        }
    }

    override fun intent(i: ViewIntent) {
        analytics.logDebug(TAG, "intent, $i")
        when (i) {
            is IntentAction -> when (i) {
                // Progress shown here is hidden by loadDocument's finally block, whatever the
                // outcome.
                Load -> {
                    showProgress(true)
                    viewModelScope.launch(Dispatchers.IO) {
                        loadDocument(analytics, mrtdInteractor, true)
                    }
                }
                StartReading -> {
                    nfcHelper.startReading()
                }
                StopReading -> {
                    nfcHelper.stopReading()
                }
            }
            else -> super.intent(i)
        }
    }

    override fun onFinishCalled(closeReason: CloseReason): Boolean {
        // Only a Cancel while the read has not succeeded is intercepted, and false is then
        // returned instead of the base result; a Cancel after ReadingSuccessState, or any other
        // reason, goes to the base.
        return if (nfcHelper.stateFlow.value !is ReadingSuccessState && closeReason == CloseReasonValues.Cancel) {
            if (!document.isSkippable) {
                // A non-skippable document only records the request on locationHelper; no close
                // event is fired here.
                locationHelper.closeRequested = true
                false
            } else {
                // A skippable document takes the same path as locationHelper's first callback,
                // ending in MrtdClosed.
                showProgress(true)
                viewModelScope.launch(Dispatchers.IO) {
                    loadDocument(analytics, mrtdInteractor, false)
                }
                false
            }
        } else {
            super.onFinishCalled(closeReason)
        }
    }

    // Looks up the key formatted with the document type first, then falls back to the generic key.
    private fun localizedString(getter: KFunction1<String, String?>, keyFormat: String, fallbackKey: String): String? =
        getter(keyFormat.format(idDocType)) ?: getter(fallbackKey)

    /** The reader starts idle (the intro), or listening where reads were tried before (the state restored). */
    private fun loadInitialState() {
        analytics.logDebug(TAG, "initial state: ${nfcHelper.stateFlow.value}, attempt ${nfcHelper.attempt}")
    }

    /**
     * Goes on from the chip: with [read] its data (the files the reader kept) goes to the backend
     * ([interactor]), which completes the step, and the step is done ([DocumentUploadedEvent]); a
     * failure to send is the step's error. Without [read] the screen closes and the chip stays unread.
     */
    private suspend fun loadDocument(analytics: DocumentUseCase, interactor: MrtdInteractor, read: Boolean) {
        try {
            if (read) {
                // Submit runs before the event, so a throwing submit skips DocumentUploadedEvent
                // and goes to the catch.
                interactor.submit(document, nfcHelper.mrtdInfo.chipFiles)
                analytics.logDebug(TAG, "chip data sent: ${nfcHelper.mrtdInfo.chipFiles.keys}")
                fireEvent(DocumentUploadedEvent(document.document))
            } else {
                fireEvent(MrtdClosed)
            }
        } catch (e: Exception) {
            analytics.logError(TAG, "chip data not sent: $e")
            throwError(e, idDocSetType)
        } finally {
            // Runs on success and failure, matching the showProgress(true) that each caller makes
            // first.
            showProgress(false)
        }
    }

    companion object {
        private const val TAG = "SNSMRTDReadViewModel"
    }

}
