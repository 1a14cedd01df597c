package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.internal.core.common.ErrorMessageResolver
import com.ixrevan.sns.internal.core.data.network.ApiException
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.EditTextFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldKeys
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantInfoResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ConfirmationType
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSource
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ConfigUseCase
import com.ixrevan.sns.internal.features.domain.appdata.AppDataModel
import com.ixrevan.sns.internal.features.domain.ekyc.EkycDynamicUseCase
import com.ixrevan.sns.internal.features.domain.ekyc.EkycSubmitUseCase
import com.ixrevan.sns.internal.features.domain.ekyc.EkycValidationUseCase
import com.ixrevan.sns.internal.features.presentation.country.CountryNames
import com.ixrevan.sns.internal.features.presentation.utils.TimeFormatter
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The eKYC step: the form ([AppData]: the country unless it is given, the data source when the
 * country has several, then the source's fields), sent to the source, which sends a one-time code
 * ([EkycResendState]: resend after the countdown, a wrong code's error); a refused submit shows the
 * failure ([EkycFailureState]) with Try again. A source confirmed by OAuth answers with the provider's
 * page instead ([OAuth]), which sends the user back with the confirmation ([confirmOAuth]). Skip where
 * [allowSkip]. [completed] once the backend has completed the step.
 */
class EkycViewModel(
    @JvmField val document: Document,
    @JvmField val allowSkip: Boolean,
    @JvmField val predefinedSource: PredefinedParams?,
    private val applicantRepository: ApplicantRepository,
    private val submitUseCase: EkycSubmitUseCase,
    @Suppress("unused") private val savedState: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val configUseCase: ConfigUseCase,
    @JvmField val dynamicUseCase: EkycDynamicUseCase,
    private val validationUseCase: EkycValidationUseCase,
) : BaseViewModel(commonRepository, dynamicRepository), FormViewModel {

    override val formState = MutableStateFlow<FormState?>(null)

    override val formValues = HashMap<String, List<String>>()

    /** The code's check in flight, cancelled when another starts. */
    @JvmField
    var verificationJob: Job? = null

    private var countdownJob: Job? = null

    val completed = MutableStateFlow(false)

    var resources: AppDataModel? = null

    var selectedSourceId: String? = predefinedSource?.sourceId

    private var country: String? = predefinedSource?.countryKey

    init {
        @Suppress("UNCHECKED_CAST")
        state.onEach(EkycFormUpdateAction(this, null) as suspend (Any?) -> Unit).launchIn(viewModelScope)
    }

    /** An eID source's session: the screen goes on to the eID card's screen with it. */
    val eid = MutableStateFlow<EidConfirmationEvent?>(null)

    override fun getDefaultState(): Any = EkycLoading

    override suspend fun onPrepare() {
        showProgress(true)
        loadContinuation()
    }

    fun currentState(): ViewState = state.value as ViewState

    fun currentCountry(): String? = country

    fun selectedSource(): EkycSource? = resources?.sources?.get(country)?.firstOrNull { it.id == selectedSourceId }

    /** Runs [action] as the code's check ([verificationJob]). */
    fun launchAction(action: suspend () -> Unit): Job = viewModelScope.launch { action() }.also { verificationJob = it }

    suspend fun loadEkyc() {
        val sources = configUseCase.ekyc()?.sources.orEmpty()
        resources = AppDataModel(sources, CountryNames.byAlpha3.filterKeys { it in sources })
        selectOnlySource()
        showForm(emptyMap())
    }

    /** A country or source picked anew shows that country's sources and that source's fields. */
    override fun onFieldValueChanged(field: FormField, value: String?) {
        super.onFieldValueChanged(field, value)
        val id = field.payload().id
        if (id == COUNTRY && value != country) {
            country = value
            selectedSourceId = null
            selectOnlySource()
        } else if (id == SOURCE && value != selectedSourceId) {
            selectedSourceId = value
        } else {
            return
        }
        viewModelScope.launch { showForm(emptyMap()) }
    }

    private fun selectOnlySource() {
        resources?.sources?.get(country)?.singleOrNull()?.let { selectedSourceId = it.id }
    }

    private suspend fun showForm(errors: Map<String, CharSequence>) {
        val resources = resources ?: return
        val items = ArrayList<FormField>()
        if (predefinedSource == null) {
            items += SelectionCountryFormField(payload(COUNTRY, getString("sns_ekyc_country_placeholder")), SECTION, country, countryNames = resources.countries)
            val sources = resources.sources[country].orEmpty()
            if (sources.size > 1) {
                val options = sources.mapNotNull { it.id }.map { FieldEntry(it, dynamicUseCase.resolve("name", it, null) ?: it) }
                items += FormFieldData(payload(SOURCE, getString("sns_ekyc_source_title"), options), SECTION, selectedSourceId)
            }
        }
        selectedSource()?.fields.orEmpty().forEach { field ->
            val name = field.name ?: return@forEach
            items += EditTextFormField(payload(name, getString("sns_data_field_$name") ?: name, required = field.required == true), SECTION)
        }
        val type = document.type.value
        val skip = if (allowSkip) getString("sns_ekyc_action_skip") else null
        val shown = items.map { item -> errors[FormFieldKeys.keyOf(item)]?.let { item.withError(it) } ?: item }
        val sourceId = selectedSourceId
        val oauthInstructions = if (selectedSource()?.confirmationType == ConfirmationType.OAUTH && sourceId != null) {
            EKycFooterState(dynamicUseCase.resolve("instructionsTitle", sourceId, "sns_ekyc_instructions_oauth_title"),
                dynamicUseCase.resolve("instructions", sourceId, null), dynamicUseCase.resolve("submitData", sourceId, "sns_ekyc_action_continue"))
        } else {
            null
        }
        updateState {
            AppData(getString("sns_step_${type}_title"), getString("sns_step_${type}_prompt"), getString("sns_ekyc_action_continue"), skip,
                resources, country, sourceId, shown, oauthInstructions)
        }
    }

    private fun payload(id: String, label: String?, options: List<FieldEntry>? = null, required: Boolean = true) =
        RequestPayload(id, label ?: id, required = required, options = options)

    /** Continue on the form sends it when nothing required is missing; Try again on the failure shows the form again. */
    fun onContinue() {
        val state = currentState()
        viewModelScope.launch {
            if (state is EkycFailureState) {
                showForm(emptyMap())
            } else if (state is AppData) {
                submit(state)
            }
        }
    }

    private suspend fun submit(state: AppData) {
        @Suppress("UNCHECKED_CAST")
        val items = state.formItems as List<FormField>
        val errors = validationUseCase.validate(items, ::value, getString("sns_data_error_fieldIsRequired") ?: "")
        val country = country
        val sourceId = selectedSourceId
        if (errors.isNotEmpty() || country == null || sourceId == null) {
            showForm(errors)
            return
        }
        val fields = items.map { it.payload().id.orEmpty() }.filter { it != COUNTRY && it != SOURCE }
            .associateWith { id -> value(items.first { it.payload().id == id })?.trim().orEmpty() }
        showProgress(true)
        try {
            val response = submitUseCase.submit(applicantRepository, country, sourceId, fields, document.type.value)
            val oauth = response.oauth
            if (oauth != null) {
                updateState { OAuth(oauth.url, oauth.callbackUrl, oauth.externalBrowserMode, dynamicUseCase.resolve("name", sourceId, null)) }
                return
            }
            response.eid?.let {
                eid.value = it
                return
            }
            updateState {
                EkycResendState(getString("sns_confirmation_code_ekyc_title"), getString("sns_confirmation_code_ekyc_subtitle"), null, null,
                    response.codeSettings?.resendAfterSeconds ?: 0L, response)
            }
            startCountdown()
        } catch (e: Exception) {
            val failure = failureContinuation(e)
            updateState { failure }
        } finally {
            showProgress(false)
        }
    }

    /** Counts the seconds until a new code may be asked for; then the resend button shows. */
    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            var seconds = (currentState() as? EkycResendState)?.secondsRemaining ?: 0L
            while (true) {
                val label = if (seconds > 0) {
                    getString("sns_confirmation_code_resendCountdown")?.replace("{time}", TimeFormatter.format(seconds))
                } else {
                    getString("sns_confirmation_code_action_resend")
                }
                val remaining = seconds
                updateState { (this as? EkycResendState)?.let { EkycResendState.copy(it, label, null, remaining, null, 8 or 32) } ?: this }
                if (seconds <= 0) {
                    break
                }
                delay(1000L)
                seconds--
            }
        }
    }

    /** Resend, once the countdown is over: the same data again, and the source sends a new code. */
    fun onResend() {
        val state = currentState() as? EkycResendState ?: return
        if (state.secondsRemaining > 0) {
            return
        }
        viewModelScope.launch {
            try {
                val response = submitUseCase.resend(applicantRepository) ?: return@launch
                updateState { EkycResendState.copy(state, null, null, response.codeSettings?.resendAfterSeconds ?: 0L, response, 0) }
                startCountdown()
            } catch (e: Exception) {
                val message = ErrorMessageResolver.resolve(e, getStrings())?.toString()
                updateState { EkycResendState.copy(state, getString("sns_confirmation_code_action_resend"), message, 0L, null, 32) }
            }
        }
    }

    /** Checks [code] with the source; a wrong one shows its error under the code. */
    suspend fun verify(applicantInfo: ApplicantInfoResponse?, code: String) {
        try {
            applicantRepository.confirmEkyc(code)
            countdownJob?.cancel()
            completed.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = if (e is ApiException && e.errorName == "wrong_code") getString("sns_confirmation_code_isNotValid") else ErrorMessageResolver.resolve(e, getStrings())?.toString()
            updateState { (this as? EkycResendState)?.let { EkycResendState.copy(it, it.buttonResendCode, error, 0L, applicantInfo, 16) } ?: this }
        }
    }

    /** The OAuth provider sent the user back ([params]): the backend confirms the data by its confirmation id. */
    fun confirmOAuth(params: OAuthPostRedirectParams) {
        viewModelScope.launch {
            try {
                applicantRepository.confirmEkyc(null, params.confirmationId)
                completed.value = true
            } catch (e: Exception) {
                val failure = failureContinuation(e)
                updateState { failure }
            }
        }
    }

    /** Skip, where the step allows it: the backend completes the step without the data. */
    fun skip() {
        if (!allowSkip) {
            return
        }
        viewModelScope.launch {
            try {
                applicantRepository.skipEkyc()
                completed.value = true
            } catch (e: Exception) {
                val failure = failureContinuation(e)
                updateState { failure }
            }
        }
    }

    private companion object {
        const val SECTION = "ekyc"
        const val COUNTRY = "country"
        const val SOURCE = "source_id"
    }
}

/** The code typed on the eKYC screen, checked by [viewModel] (launched through [EkycViewModel.launchAction]). */
class VerifyCodeAction(
    private val viewModel: EkycViewModel,
    private val applicantInfo: ApplicantInfoResponse?,
    private val code: CharSequence,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : (Continuation<Unit>) -> Any? {
    override fun invoke(continuation: Continuation<Unit>): Any? =
        suspend { viewModel.verify(applicantInfo, code.toString()) }.startCoroutineUninterceptedOrReturn(continuation)
}
