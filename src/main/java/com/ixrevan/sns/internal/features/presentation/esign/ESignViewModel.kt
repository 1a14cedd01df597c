/*
 * Runs the e-signature flow for one applicant: it loads the submission, picks a step from its
 * status and advances through the steps as buttons, fields and links are used. handleStatus
 * chooses among the provided-data form, the agreements page and the documents page, and finishes
 * on a signed or pending status. From agreements, accepting requests a one-time code and shows the
 * documents page; from documents, the button opens the code step; entering the code confirms and
 * finishes. Page content goes out through formStateFlow to the form screen, while the current
 * step, loading flag and download state live in ESignState through updateState. Failures are
 * raised with payloads that onHandleError and onErrorCancelled route back to a retry, a code
 * re-check or closing.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.core.presentation.base.StateBaseViewModel as BaseViewModel
import com.ixrevan.sns.core.presentation.form.model.toFieldId
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.CompletionReason
import com.ixrevan.sns.internal.core.common.putValue
import com.ixrevan.sns.internal.core.common.getSerializableCompat
import com.ixrevan.sns.internal.core.presentation.form.FormDelegate
import com.ixrevan.sns.internal.core.presentation.form.FormListener
import com.ixrevan.sns.internal.core.presentation.form.FormOptions
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.model.DocumentFieldItem
import com.ixrevan.sns.internal.core.presentation.form.model.FormEvent
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormSection
import com.ixrevan.sns.internal.core.presentation.form.model.FormTextItem
import com.ixrevan.sns.internal.core.presentation.form.model.withError
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue
import com.ixrevan.sns.internal.features.data.model.common.ApiError
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataField
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.model.common.NetworkError
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldOption
import com.ixrevan.sns.internal.features.data.model.esign.ESignAgreementAcceptance
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignDocumentAgreements
import com.ixrevan.sns.internal.features.data.model.esign.ESignOtpCode
import com.ixrevan.sns.internal.features.data.model.esign.ESignProvidedData
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.appdata.AppDataConfig
import com.ixrevan.sns.internal.features.domain.esign.ESignConfirmOtpUseCase
import com.ixrevan.sns.internal.features.domain.esign.ESignFetchUseCase
import com.ixrevan.sns.internal.features.domain.esign.ESignLoadUseCase
import com.ixrevan.sns.internal.features.domain.esign.ESignRequestOtpUseCase
import com.ixrevan.sns.internal.features.domain.esign.ESignSubmitUseCase
import com.ixrevan.sns.internal.features.presentation.result.ResultInfo
import com.ixrevan.sns.internal.features.presentation.result.SNSFinishResultType
import com.ixrevan.sns.internal.features.presentation.utils.fillFieldValues
import com.ixrevan.sns.internal.features.presentation.utils.toFormItem
import com.ixrevan.sns.internal.features.presentation.utils.validateField
import com.ixrevan.sns.internal.log.LogHolder
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * tempFile is the target the document download writes to, and arguments supplies the
 * "ARG_DOCUMENT" read by idDocSetType.
 */
internal class ESignViewModel(
    val arguments: Bundle?,
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val applicantRepository: ApplicantRepository,
    private val tempFile: File,
    private val loadUseCase: ESignLoadUseCase,
    private val submitUseCase: ESignSubmitUseCase,
    private val requestOtpUseCase: ESignRequestOtpUseCase,
    private val fetchUseCase: ESignFetchUseCase,
    private val confirmOtpUseCase: ESignConfirmOtpUseCase,
) : BaseViewModel<ESignState>(commonRepository, dynamicRepository), FormDelegate {

    /**
     * Latest submission response, replaced by handleStatus, requestOtp and handleConfirmation;
     * document lookups, the resend timeout and the button check read it. While it is null, onBack
     * returns false and showDocuments does nothing.
     */
    private var response: ESignSubmissionResponse? = null
    /**
     * Holds only the newest download; downloadDocument cancels the previous one before it starts
     * another.
     */
    private var downloadJob: Job? = null

    /**
     * Content for the form screen; each show method replaces it with a single page at index 0, and
     * validateAndSubmit reads only that first page.
     */
    private val formStateFlow = MutableStateFlow(FormState(0, emptyList(), null, FormOptions()))
    private val listener = ESignFormListener(this)

    /**
     * Field id to current value, kept in savedStateHandle under KEY_FIELD_CACHE; showProvidedData
     * seeds it, onFieldValueUpdated edits it, and validateAndSubmit sends it whole.
     */
    private var fieldValueCache: Map<String, String> by
        PersistedValue(
            savedStateHandle,
            KEY_FIELD_CACHE,
            emptyMap<String, String>(),
            false,
        )
    /**
     * Values the provided-data form started with, set from the same server values as
     * fieldValueCache and passed to toFormItem beside it.
     */
    private var initialFieldValueCache: Map<String, String> by
        PersistedValue(savedStateHandle, KEY_INITIAL_FIELD_CACHE, emptyMap<String, String>(), false)
    /**
     * Wall-clock time of the last successful code request; with the default 0 the elapsed time is
     * huge, so the countdown comes out as 0.
     */
    private var eOtpSentAtMs: Long by PersistedValue(savedStateHandle, "eOtpSentAtMs", 0L, false)
    /**
     * Set before the first code request and cleared when going back from documents; handleStatus
     * reads it so a reload after acceptance skips the agreements page.
     */
    private var agreementsAccepted: Boolean by PersistedValue(savedStateHandle, "agreementsAccepted", false, false)
    /**
     * Checked agreement ids across all documents, kept in savedStateHandle so addDocumentItems can
     * restore the checkboxes after the page is rebuilt.
     */
    private var acceptedAgreementIds: Set<String> by
        PersistedValue(savedStateHandle, "acceptedAgreementIds", LinkedHashSet<String>(), false)

    // Agreement acceptance per document id.
    private val documentAgreements = LinkedHashMap<String, ESignDocumentAgreements>()
    /**
     * Kept in savedStateHandle and only ever set to true, so showAgreements reopens with the
     * end-reached flag already set.
     */
    private var isLastAgreementItemVisible: Boolean by
        PersistedValue(savedStateHandle, "isLastAgreementItemVisible", false, false)

    /**
     * Reads the document argument on every access and falls back to "TYPE_UNKNOWN" when the
     * arguments, the document or its type is missing; it tags analytics and raised errors.
     */
    val idDocSetType: String
        get() {
            val document = arguments?.getSerializableCompat("ARG_DOCUMENT", Document::class.java, null)
            return document?.type?.value ?: "TYPE_UNKNOWN"
        }

    /**
     * Any step other than the code or documents step, including provided data, reports the
     * agreement screen.
     */
    val currentScreen: Screen
        get() =
            when (currentState().step) {
                is ESignOtpState -> Screen.ESignOtpConfirmationScreen
                is ESignDocumentsState -> Screen.ESignDocumentsScreen
                else -> Screen.ESignAgreementScreen
            }

    override fun getDefaultState(): ESignState {
        return ESignState(ESignViewState.Default, null, false, null, false)
    }

    /**
     * Cancels a running fetch so its success or failure callback does not update state after
     * clearing.
     */
    override fun onCleared() {
        super.onCleared()
        downloadJob?.cancel()
        downloadJob = null
    }

    /**
     * Only errors carrying ESignCancel close the flow when dismissed; other errors leave the
     * current step as it is.
     */
    override fun onErrorCancelled(error: ApiError) {
        if (error.payload == ESignCancel) {
            val throwable = error.exception
            LogHolder.main.logger.e(TAG, "onErrorCancelled: error", throwable)
            finish()
        }
    }

    /**
     * Routes a retry from the error UI by payload. ESignOtpRetry resends on the code step and
     * repeats the first request anywhere else. ESignCode re-checks the same code. A non-network
     * ESignCancel finishes, and every other case goes to the base handler.
     */
    override fun onHandleError(error: ApiError) {
        val payload = error.payload
        if (payload == ESignOtpRetry) {
            if (currentState().step is ESignOtpState) onResendCode() else acceptAllAndSubmit()
            return
        }
        if (payload is ESignCode) {
            checkCode(payload.code)
            return
        }
        if (payload is ESignCancel && error !is NetworkError) {
            finish()
            return
        }
        super.onHandleError(error)
    }

    /**
     * Returns once the load coroutine is launched, not when loading completes.
     */
    override suspend fun onPrepare() {
        onLoad()
    }

    /**
     * Loading is set before launch; loadEsign clears it on failure and the chosen show method
     * clears it on success.
     */
    override fun onLoad() {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            loadEsign()
        }
    }

    /**
     * Form events are ignored here.
     */
    override fun onFormEvent(event: FormEvent) {
    }

    /**
     * Only fields with an id are cached, so a field without one never reaches the submit request.
     */
    override fun onFieldValueUpdated(
        field: FormField,
        value: String?,
    ) {
        val fieldId = field.entry.id
        if (fieldId != null) {
            fieldValueCache = putValue(fieldValueCache, fieldId, value)
        }
    }

    /**
     * Left empty; values reach the cache only through onFieldValueUpdated.
     */
    override fun onFieldValueChanged(
        field: FormField,
        value: String?,
    ) {
    }

    override fun getFormListener(): FormListener = listener

    override fun getFormState(): StateFlow<FormState> = formStateFlow

    /**
     * The flag is stored even off the agreement step, but only an agreement step gets the copy.
     */
    override fun onLastItemVisible() {
        isLastAgreementItemVisible = true
        updateState { state ->
            val step = state.step
            if (step is ESignAgreementState) state.copy(step = step.copy(isLastItemVisible = true)) else state
        }
    }

    /**
     * Section links built by addDocumentItems use the document index as suffix:
     * "esign_doc_section_3" downloads document 3. A non-numeric suffix is logged and returns
     * false, leaving the link to other handlers.
     */
    override fun onLinkClicked(url: String): Boolean {
        if (url.startsWith("esign_doc_section_")) {
            val number = url.replace("esign_doc_section_", "")
            val index =
                try {
                    Integer.parseInt(number)
                } catch (e: NumberFormatException) {
                    LogHolder.common.w("String.toIntSafe", "invalid number", e)
                    null
                }
            if (index != null) {
                downloadDocument(index)
                return true
            }
        }
        return false
    }

    /**
     * Receives the checked options of one document field. An id of "sns_doc_42" maps to document
     * "42", and each checked option looks like "sns_agr_<agreement id>". Ignored on the
     * provided-data step and for unknown documents.
     */
    override fun onFieldValuesChanged(
        field: FormField,
        values: List<String>?,
    ) {
        val step = currentState().step
        LogHolder.main.logger.d(TAG, "onFieldValuesChanged: state=$step, ${field.toFieldId()} -> $values", null)
        if (currentState().step is ESignProvidedDataState) {
            return
        }
        val documentId = field.entry.id?.replace("sns_doc_", "") ?: ""
        val document = documentAgreements[documentId] ?: return

        // Every agreement of the document is rebuilt, so one missing from values becomes unchecked
        // and a null values list unchecks all of them.
        val updated =
            document.agreements.map { acceptance ->
                val accepted = values != null && values.contains("sns_agr_" + acceptance.id)
                ESignAgreementAcceptance(acceptance.id, accepted)
            }
        // Merges into the persisted ids: checked ones are added and unchecked ones removed, and
        // ids of other documents stay untouched.
        val (accepted, declined) = updated.partition { it.accepted }
        val ids = acceptedAgreementIds.toMutableSet()
        ids.addAll(accepted.map { it.id })
        ids.removeAll(declined.map { it.id })
        acceptedAgreementIds = ids

        documentAgreements[documentId] = ESignDocumentAgreements(document.documentId, updated)
        // Enabled only when every agreement of every document is checked (see
        // isAllAgreementsAccepted).
        val enabled = isAllAgreementsAccepted()
        // Outside the documents step this switches to a fresh documents step that keeps only the
        // button flag.
        updateState { state ->
            val current = state.step
            if (current is ESignDocumentsState) {
                state.copy(step = current.copy(isButtonEnabled = enabled))
            } else {
                state.copy(step = ESignDocumentsState(isButtonEnabled = enabled))
            }
        }
    }

    /**
     * Only document rows with an "sns_doc_" id react; other rows and the provided-data step are
     * ignored.
     */
    override fun onFieldClicked(field: FormField) {
        if (currentState().step is ESignProvidedDataState || field !is DocumentFieldItem) {
            return
        }
        val fieldId = field.entry.id ?: ""
        if (!fieldId.startsWith("sns_doc_")) {
            return
        }
        val documentId = fieldId.replace("sns_doc_", "")
        if (documentId.isEmpty()) {
            return
        }
        val document = response?.documents?.firstOrNull { it.id == documentId }

        // The click is reported even for an unknown document, using the bare document id as
        // docName.
        val analytics = AnalyticsDelegate(currentScreen, idDocSetType, emptyMap())
        analytics.clicked(
            currentScreen,
            idDocSetType,
            Control.ListItem,
            mapOf("docName" to (document?.fileName ?: documentId)),
        )

        // Downloads only when the response has this document with an index.
        val index = document?.index ?: return
        downloadDocument(index)
    }

    /**
     * The spinner state is set only on the documents step. Elsewhere the fetch still runs, but
     * onFileDownloaded drops its result because no download is marked in progress.
     */
    private fun downloadDocument(index: Int) {
        downloadJob?.cancel()
        downloadJob = null
        updateState { state ->
            val step = state.step
            if (step is ESignDocumentsState) {
                state.copy(step = step.copy(download = ESignDownloadState(isDownloading = true)))
            } else {
                state
            }
        }
        downloadJob =
            viewModelScope.launch {
                fetchUseCase(applicantRepository, index, tempFile)
                    .onSuccess { onFileDownloaded(index, it) }
                    .onFailure { onFileDownloadFailed(index, it) }
            }
    }

    /**
     * On failure, loading is cleared and the error is raised with ESignCancel, so dismissing it
     * closes the screen through onErrorCancelled.
     */
    private suspend fun loadEsign() {
        LogHolder.main.logger.d(TAG, "loading ...", null)
        val result = loadUseCase(applicantRepository)
        LogHolder.main.logger.d(TAG, "init esign: ok=${result.isSuccess}", null)
        result.onSuccess {
            handleStatus(it)
        }
        result.onFailure {
            updateState { state -> state.copy(isLoading = false) }
            throwError(
                result.exceptionOrNull() ?: SNSGeneralException("Init failure"),
                idDocSetType,
                ESignCancel,
            )
        }
    }

    /**
     * For CREATED, provided data wins when present; otherwise agreements show unless accepted
     * locally or by the server, and then documents. SIGNED finishes as submitted, PENDING finishes
     * plainly, and any other status raises an error.
     */
    private suspend fun handleStatus(response: ESignSubmissionResponse) {
        LogHolder.main.logger.d(TAG, "initStatus: ${response.status}", null)
        this.response = response
        when (response.status) {
            ESignSubmissionResponse.Status.CREATED -> {
                val providedData = response.steps?.providedData?.data
                if (providedData != null) {
                    showProvidedData(providedData)
                } else if (!agreementsAccepted && response.steps?.agreement?.accepted != true) {
                    showAgreements(response)
                } else {
                    showDocuments()
                }
            }
            ESignSubmissionResponse.Status.SIGNED -> {
                finish(
                    finishReason = CompletionReason(true),
                    resultInfo = ResultInfo(SNSFinishResultType.SUBMITTED, Screen.ESignFinishScreen, "esign", null),
                )
            }
            ESignSubmissionResponse.Status.PENDING -> {
                finish()
            }
            else -> {
                updateState { it.copy(isLoading = false) }
                throwError(ErrorDetails(SNSGeneralException("Unknown submission status")), idDocSetType)
            }
        }
    }

    /**
     * The button advances the flow: provided data is validated and submitted, agreements request a
     * code, and documents open the code step without a new request.
     */
    fun onButtonClick() {
        val step = currentState().step
        LogHolder.main.logger.d(TAG, "onButtonClick: $step", null)
        when (step) {
            is ESignProvidedDataState -> validateAndSubmit(step.fields)
            is ESignAgreementState -> acceptAllAndSubmit()
            is ESignDocumentsState -> startOtpCountdown()
            else -> Unit
        }
    }

    /**
     * The flag is set before the request, so a later reload goes straight to documents; on failure
     * the ESignOtpRetry payload brings control back here.
     */
    private fun acceptAllAndSubmit() {
        agreementsAccepted = true
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            requestOtp(false)
        }
    }

    /**
     * Remaining seconds are the timeout minus the whole seconds elapsed, never below 0: with a
     * timeout of 60 and a code sent 25,400 ms ago, 60 - 25 = 35. A missing timeout gives 0.
     */
    private fun startOtpCountdown() {
        val timePassedMs = (System.currentTimeMillis() - eOtpSentAtMs).coerceAtLeast(0L)
        val totalCountdown = response?.steps?.otp?.resendTimeoutSec ?: 0
        val remaining = (totalCountdown - timePassedMs / 1000L).coerceAtLeast(0L)
        updateState {
            it.copy(step = ESignOtpState(remaining.toInt()), isLoading = false)
        }
    }

    /**
     * Shows loading and confirms on a coroutine; confirmOtp finishes, clears loading or reopens
     * the code step.
     */
    private fun checkCode(code: String) {
        LogHolder.main.logger.d(TAG, "onCheckCode", null)
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            confirmOtp(code)
        }
    }

    /**
     * Sends the code with a copy of every document's acceptances, in documentAgreements insertion
     * order. On failure the error carries ESignCode(code) so retry re-sends the same code, and the
     * code step is rebuilt with a recomputed countdown, which also clears loading.
     */
    private suspend fun confirmOtp(code: String) {
        LogHolder.main.logger.d(TAG, "confirmOtp", null)
        val request =
            ESignConfirmRequest(
                ESignOtpCode(code),
                documentAgreements.values.map { document ->
                    ESignDocumentAgreements(
                        document.documentId,
                        document.agreements.map { ESignAgreementAcceptance(it.id, it.accepted) },
                    )
                },
            )
        val result = confirmOtpUseCase(applicantRepository, request)
        LogHolder.main.logger.d(TAG, "confirmOtp: success=${result.isSuccess}", null)
        result.onSuccess {
            handleConfirmation(it)
        }
        result.onFailure {
            throwError(it, idDocSetType, ESignCode(code))
            viewModelScope.launch {
                startOtpCountdown()
            }
        }
    }

    /**
     * Finishes only when the server marks the code confirmed; otherwise it keeps the new response
     * and just clears loading on the current step.
     */
    private fun handleConfirmation(response: ESignSubmissionResponse) {
        val confirmed = response.steps?.otp?.confirmed == true
        LogHolder.main.logger.d(TAG, "confirmOtp: confirmed=$confirmed", null)
        this.response = response
        if (confirmed) {
            finish(
                finishReason = CompletionReason(true),
                resultInfo = ResultInfo(SNSFinishResultType.SUBMITTED, Screen.ESignFinishScreen, "esign", null),
            )
            return
        }
        updateState { it.copy(isLoading = false) }
    }

    /**
     * On success it stores the response and send time, then restarts the countdown on resend or
     * shows documents on the first request. On failure it clears loading and raises an error with
     * ESignOtpRetry.
     */
    private suspend fun requestOtp(resend: Boolean) {
        val result = requestOtpUseCase(applicantRepository)
        LogHolder.main.logger.d(TAG, "requestOtp: ok=${result.isSuccess}", null)
        result.onSuccess {
            response = it
            eOtpSentAtMs = System.currentTimeMillis()
            if (resend) {
                startOtpCountdown()
            } else {
                showDocuments()
            }
        }
        result.onFailure {
            updateState { state -> state.copy(isLoading = false) }
            throwError(it, idDocSetType, ESignOtpRetry)
        }
    }

    /**
     * Checks only the first page. Each item is matched to a field whose key equals the item's
     * entry id, and a missing cached value is validated as "". Items without a matching field are
     * kept unchanged.
     */
    private fun validateAndSubmit(fields: List<ApplicantDataField>) {
        val page = formStateFlow.value.pages.firstOrNull() ?: return
        var hasErrors = false
        val items =
            page.items.map { item ->
                val field = fields.firstOrNull { it.key?.value == item.entry.id }
                if (field != null) {
                    val value = field.key?.value?.let { fieldValueCache[it] } ?: ""
                    val error = validateField(field, value, strings, null)
                    if (!error.isNullOrEmpty()) {
                        hasErrors = true
                    }
                    item.withError(error)
                } else {
                    item
                }
            }
        // With any error, the page is republished with messages and nothing is submitted.
        if (hasErrors) {
            formStateFlow.value = withItems(page, items, formStateFlow.value)
            return
        }
        updateState { it.copy(isLoading = true) }
        // A successful submit goes back through handleStatus, so the returned status decides the
        // next step.
        viewModelScope.launch {
            submitUseCase(applicantRepository, fieldValueCache)
                .onSuccess { handleStatus(it) }
                .onFailure {
                    updateState { state -> state.copy(isLoading = false) }
                    throwError(it, idDocSetType, ESignCancel)
                }
        }
    }

    /**
     * Rebuilds the state with a single page keeping the index, title and subtitle; any other pages
     * are dropped.
     */
    private fun withItems(
        page: FormPage,
        items: List<FormField>,
        formState: FormState,
    ): FormState {
        return formState.copy(pages = listOf(FormPage(page.index, page.title, page.subtitle, items)))
    }

    /**
     * True for an empty document list and false when the response or its documents are null. A
     * document with null agreements fails the check; otherwise each agreement needs a true
     * acceptance under its document id, with a null id looked up as "".
     */
    private fun isAllAgreementsAccepted(): Boolean {
        val noDocuments = response?.documents?.isEmpty() == true
        val documents = response?.documents
        val allAccepted =
            documents != null &&
                documents.all { document ->
                    val agreements = document.agreements ?: return@all false
                    agreements.all { agreement ->
                        val acceptances = documentAgreements[document.id ?: ""]?.agreements
                        acceptances?.firstOrNull { it.id == agreement.id }?.accepted == true
                    }
                }
        return noDocuments || allAccepted
    }

    /**
     * Clears the download state only; no error is raised for a failed download.
     */
    private fun onFileDownloadFailed(
        index: Int,
        error: Throwable,
    ) {
        LogHolder.main.logger.d(TAG, "handleFileDownloadFailed: $index", error)
        updateState { state ->
            val step = state.step
            if (step is ESignDocumentsState) state.copy(step = step.copy(download = null)) else state
        }
    }

    /**
     * Acts only on the documents step with a download in progress; otherwise the result is
     * dropped. A null file clears the spinner but opens nothing, and the name falls back to the
     * file's own name.
     */
    private fun onFileDownloaded(
        index: Int,
        file: File?,
    ) {
        LogHolder.main.logger.d(TAG, "handleFileDownloadSuccess: $index to $file", null)
        val step = currentState().step
        if (step is ESignDocumentsState) {
            val download = step.download
            if (download != null && download.isDownloading) {
                updateState { state ->
                    val current = state.step
                    if (current is ESignDocumentsState) state.copy(step = current.copy(download = null)) else state
                }
                if (file != null) {
                    val document = response?.documents?.firstOrNull { it.index == index }
                    val fileName = document?.fileName ?: file.name
                    fireEvent(ESignOpenFileEvent(file, fileName))
                }
            }
        }
    }

    /**
     * Replaces both caches with the server values, dropping earlier edits; fields with a null key
     * or value are left out. The step is set before the page is built.
     */
    private suspend fun showProvidedData(data: ESignProvidedData) {
        updateState { it.copy(step = ESignProvidedDataState(data.fields.orEmpty()), isLoading = false) }
        val cache = LinkedHashMap<String, String>()
        data.fields?.forEach { field ->
            val value = field.value
            if (value != null) {
                val key = field.key?.value
                if (key != null) {
                    cache[key] = value
                }
            }
        }
        fieldValueCache = cache
        initialFieldValueCache = cache
        formStateFlow.value = FormState(0, listOf(buildProvidedDataPage(data)), null, null)
    }

    /**
     * Clears documentAgreements so the next documents page rebuilds it, while the checked ids stay
     * persisted.
     */
    private suspend fun showAgreements(response: ESignSubmissionResponse) {
        response.steps?.agreement?.agreements?.forEach { agreement ->
            agreement.text
        }
        updateState { it.copy(step = ESignAgreementState(isLastAgreementItemVisible), isLoading = false) }
        documentAgreements.clear()
        formStateFlow.value = FormState(0, listOf(buildAgreementsPage(response)), null, null)
    }

    /**
     * The button state is computed here from the current documentAgreements, then again in
     * addDocumentItems once the map is rebuilt.
     */
    private suspend fun showDocuments() {
        val response = response ?: return
        updateState { it.copy(step = ESignDocumentsState(isButtonEnabled = isAllAgreementsAccepted()), isLoading = false) }
        formStateFlow.value = FormState(0, listOf(buildDocumentsPage(response)), null, null)
    }

    /**
     * Title and subtitle come from getString and may be null.
     */
    private suspend fun buildDocumentsPage(response: ESignSubmissionResponse): FormPage {
        val items = ArrayList<FormField>()
        addDocumentItems(items, response)
        val title = getString("sns_esign_documents_title")
        val subtitle = getString("sns_esign_documents_subtitle")
        return FormPage(0, title, subtitle, items)
    }

    private suspend fun buildAgreementsPage(response: ESignSubmissionResponse): FormPage {
        val items = ArrayList<FormField>()
        addAgreementItems(items, response)
        val title = getString("sns_esign_agreement_title")
        val subtitle = getString("sns_esign_agreement_subtitle")
        return FormPage(0, title, subtitle, items)
    }

    /**
     * fillFieldValues first merges into the cache; each field then becomes a form item built from
     * the current and initial caches, with getFieldString as the title lookup.
     */
    private suspend fun buildProvidedDataPage(data: ESignProvidedData): FormPage {
        val appDataConfig = AppDataConfig()
        val fields = data.fields
        if (fields != null) {
            fieldValueCache = fillFieldValues(fields, fieldValueCache, null, appDataConfig)
        }
        val items =
            fields?.map { field ->
                toFormItem(
                    field,
                    null,
                    config,
                    appDataConfig,
                    strings,
                    { type, name -> getFieldString(type, name) },
                    null,
                    fieldValueCache,
                    initialFieldValueCache,
                )
            } ?: emptyList()
        val title = getString("sns_esign_provided_data_title")
        val subtitle = getString("sns_esign_provided_data_subtitle")
        return FormPage(0, title, subtitle, items)
    }

    /**
     * For each document it adds a section "esign_doc_section_<index>" (parsed back by
     * onLinkClicked) and a row "sns_doc_<id>" whose options are "sns_agr_<agreement id>" (parsed
     * by onFieldValuesChanged). ".pdf" is removed from the title, so "contract.pdf" shows as
     * "contract".
     */
    private suspend fun addDocumentItems(
        items: MutableList<FormField>,
        response: ESignSubmissionResponse,
    ) {
        val documents = response.documents
        if (documents != null) {
            for (document in documents) {
                val sectionId = "esign_doc_section_${document.index}"
                val title = document.fileName?.replace(".pdf", "")
                items.add(FormSection(FieldEntry(id = null, title = null), sectionId))

                val options =
                    document.agreements?.map { agreement ->
                        val pages =
                            agreement.pages?.let { pageList ->
                                val joined = pageList.map { it.page }.joinToString(", ")
                                // Page numbers are joined into the {pages} placeholder: pages 1
                                // and 3 give "1, 3", and the bare list is used if the string is
                                // missing.
                                getString("sns_esign_documents_pages")?.replace("{pages}", joined) ?: joined
                            }
                        FieldOption("sns_agr_${agreement.id}", agreement.text, pages)
                    }

                val field = FieldEntry(id = "sns_doc_${document.id}", title = title, options = options)
                items.add(
                    DocumentFieldItem(
                        field,
                        sectionId,
                        emptyList(),
                        SNSIconHandler.SNSCommonIcons.ICON_LAUNCH.imageName,
                    ),
                )

                // Checkbox state comes from the persisted ids, so checks survive the rebuild; an
                // agreement with a null id is stored as "".
                val acceptances =
                    document.agreements?.map { agreement ->
                        ESignAgreementAcceptance(agreement.id ?: "", acceptedAgreementIds.contains(agreement.id))
                    } ?: emptyList()
                val documentId = document.id ?: ""
                documentAgreements[documentId] = ESignDocumentAgreements(documentId, acceptances)
            }
        }
        // Recomputes the button once every document's acceptances are in documentAgreements.
        updateState { it.copy(step = ESignDocumentsState(isButtonEnabled = isAllAgreementsAccepted())) }
    }

    private fun addAgreementItems(
        items: MutableList<FormField>,
        response: ESignSubmissionResponse,
    ) {
        // Ids are positional: the first agreement gets "text_agreement_0" and "links_agreement_0".
        // "<br>" is stripped from the text, and only links having both title and url are listed,
        // as "- [title](url)" lines under their own section.
        response.steps?.agreement?.agreements?.forEachIndexed { index, agreement ->
            items.add(FormSection(FieldEntry(id = agreement.id), "agreement_$index"))
            if (agreement.text != null) {
                items.add(
                    FormTextItem(
                        FieldEntry(id = null, description = agreement.text?.replace("<br>", "") ?: ""),
                        "text_agreement_$index",
                        null,
                    ),
                )
            }
            val links =
                agreement.links
                    ?.filter { !it.title.isNullOrEmpty() && !it.url.isNullOrEmpty() }
                    ?.takeIf { it.isNotEmpty() }
            if (links != null) {
                val linksId = "links_agreement_$index"
                items.add(FormSection(FieldEntry(id = null), linksId))
                for (link in links) {
                    items.add(
                        FormTextItem(
                            FieldEntry(id = null, description = "- [${link.title}](${link.url})"),
                            linksId,
                            null,
                        ),
                    )
                }
            }
        }
    }

    // Looks up an eSign specific field title first and falls back to the common data strings.
    private fun getFieldString(
        type: String,
        name: String,
    ): String? {
        // For type T and name N it tries "sns_esign_T_N" and then "sns_data_T_N".
        return strings.get("sns_esign_${type}_$name")
            ?: strings.get(String.format("sns_data_%s_%s", type, name))
    }

    /** The code typed on the code screen: signs with it. */
    fun onCodeEntered(code: String) = checkCode(code)

    /** Resend on the code screen: the backend sends another code, and the countdown starts again. */
    fun onResendCode() {
        // Shows loading; requestOtp with resend set restarts the countdown instead of showing
        // documents.
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch { requestOtp(true) }
    }

    /**
     * Back: from the code to the documents, from the documents to the agreements; false on the
     * other pages (the screen closes).
     */
    fun onBack(): Boolean {
        // Nothing loaded means the screen handles back itself. Going back from documents clears
        // agreementsAccepted so a reload shows agreements again; going back from the code step
        // rebuilds documents with the persisted checks.
        val response = response ?: return false
        when (currentState().step) {
            is ESignOtpState -> viewModelScope.launch { showDocuments() }
            is ESignDocumentsState -> {
                agreementsAccepted = false
                viewModelScope.launch { showAgreements(response) }
            }
            else -> return false
        }
        return true
    }

    /**
     * Log tag and savedStateHandle keys for the two field caches.
     */
    private companion object {
        const val TAG = "SNSESignViewModel"

        const val KEY_FIELD_CACHE = "KEY_FIELD_CACHE"
        const val KEY_INITIAL_FIELD_CACHE = "KEY_INITIAL_FIELD_CACHE"
    }
}
