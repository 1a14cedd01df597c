package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.internal.core.common.CommonUtils
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFormField
import com.ixrevan.sns.internal.core.presentation.form.model.EditTextFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField
import com.ixrevan.sns.internal.features.data.model.common.CountryKey
import com.ixrevan.sns.internal.features.data.model.common.DateOfBirthKey
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.model.common.FieldKey
import com.ixrevan.sns.internal.features.data.model.common.FieldKeys
import com.ixrevan.sns.internal.features.data.model.common.ListData
import com.ixrevan.sns.internal.features.data.model.common.NationalityKey
import com.ixrevan.sns.internal.features.data.model.common.PhoneKey
import com.ixrevan.sns.internal.features.data.model.common.TinCountryFieldKey
import com.ixrevan.sns.internal.features.data.model.common.TinNumberFieldKey
import com.ixrevan.sns.internal.features.data.model.common.applicantDataFields
import com.ixrevan.sns.internal.features.data.model.common.remote.ProfileRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteField
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteTinList
import com.ixrevan.sns.internal.features.data.model.common.remote.TinValue
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ConfigUseCase
import com.ixrevan.sns.internal.features.domain.UpdateProfileUseCase
import com.ixrevan.sns.internal.features.presentation.country.CountryNames
import com.ixrevan.sns.internal.features.presentation.utils.AppDataFormMapper
import com.ixrevan.sns.internal.features.presentation.utils.ApplicantDataValidator
import com.ixrevan.sns.internal.features.presentation.utils.FieldValueResolver
import com.ixrevan.sns.internal.features.presentation.utils.FieldWithError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The applicant data screen's header, its submit button's label, and whether it waits for the backend. */
data class ApplicantDataScreenState(
    val title: String? = null,
    val prompt: String? = null,
    val submit: String? = null,
    val loading: Boolean = true,
    val done: Boolean = false,
    val error: CharSequence? = null,
)

/**
 * The applicant data step: one page of fields ("appdata") made from the fields the backend asks for,
 * prefilled from the applicant's profile ([FieldValueResolver]; a field with options through
 * [AppDataFormMapper]); the tax numbers are country and number pairs that the user adds and removes.
 * Submit ([submitContinuation]) checks the fields ([ApplicantDataValidator]), shows each error under its
 * field and sends nothing while there is one; valid data goes to the backend's profile update. The
 * form's items are an [ApplicantDataViewState], which [FormStateCollector] mirrors into [formState].
 */
class ApplicantDataViewModel(
    document: Document,
    handle: SavedStateHandle,
    commonRepository: CommonRepository,
    private val strings: DynamicRepository,
    private val configUseCase: ConfigUseCase,
    commonUtils: CommonUtils,
    private val applicantRepository: ApplicantRepository,
) : ViewModel(), FormViewModel {

    override val formState = MutableStateFlow<FormState?>(null)

    override val formValues = HashMap<String, List<String>>()

    val screenState = MutableStateFlow(ApplicantDataScreenState())

    private val viewState = MutableStateFlow(ApplicantDataViewState(emptyList<FieldWithError>(), emptyList<FormField>(), null, null, null, false))

    /** The fields the backend asks for (the enabled ones); null until loaded. */
    var fields: List<RemoteField>? = null

    /** The fields on show, each tax number pair's two among them; null until loaded. */
    var dataFields: List<ApplicantDataTextField>? = null

    /** The keys of the backend's fields that must be filled. */
    val fieldSetProvider = RequiredFieldSet

    /** The configuration, as loaded with the applicant. */
    var config: DocumentSourceSelection? = null

    /** The SDK's locale. */
    val settings get() = SNSMobileSDK.locale

    /** The countries that a country field offers (name by alpha-3 code). */
    val options = CountryNames.byAlpha3

    private var applicant: Applicant? = null

    private var initialized = false

    /** The tax numbers the applicant has saved; a pair on show takes the one of its slot. */
    private var tins: List<TinValue> = emptyList()

    /** The tax number pairs on show, by slot; a removed pair's slot is not used again. */
    private val tinSlots = mutableListOf<Int>()

    private var nextTinSlot = 0

    init {
        @Suppress("UNCHECKED_CAST")
        viewState.onEach(FormStateCollector(this, null) as suspend (ApplicantDataViewState) -> Unit).launchIn(viewModelScope)
        viewModelScope.launch { loadContinuation() }
    }

    suspend fun getStrings(): DynamicRepository = strings

    suspend fun getString(key: String): String? = strings.getString(key)

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    suspend fun updateState(block: suspend (ApplicantDataScreenState) -> ApplicantDataScreenState) {
        screenState.value = block(screenState.value)
    }

    /** The values on show, by field key (a tax number pair's as `tin[slot].country` and `.number`). */
    fun values(): Map<String, String> = formState.value?.page?.items.orEmpty().filter { it !is FormAction }
        .associate { it.payload().id.orEmpty() to value(it)?.trim().orEmpty() }

    /** Loads the applicant and shows the form, each field with its error of [invalidFields], if any. */
    suspend fun loadApplicantData(invalidFields: List<FieldWithError>?) {
        try {
            transform(applicant ?: applicantRepository.getApplicant(), config ?: configUseCase.load(false).valueOrNull())
            applyFormItems(dataFields, invalidFields)
            reduce(ShowContentAction(true, null))
        } catch (e: Exception) {
            updateState { it.copy(loading = false, error = e.message) }
        }
    }

    /** Takes the applicant's fields, its saved tax numbers (on the first load) and the screen's texts. */
    suspend fun transform(applicant: Applicant?, domainConfig: DocumentSourceSelection?) {
        this.applicant = applicant
        config = domainConfig
        val remote = applicant?.applicantDataFields().orEmpty().filter { it.enabled }
        fields = remote
        if (!initialized) {
            tins = (remote.firstOrNull { it.name == TIN }?.value as? RemoteTinList)?.items.orEmpty()
            tinSlots += ApplicantDataKeys.collectTinIndices(remote).map { it as Int }
            nextTinSlot = tins.size
        }
        val shown = ArrayList<ApplicantDataTextField>()
        for (field in remote) {
            if (field.name != TIN) {
                shown += ApplicantDataTextField(keyOf(field.name.orEmpty()), field.required, field.options)
            } else {
                tinSlots.forEach { slot -> ApplicantDataKeys.addTinFields(shown, slot, null) }
            }
        }
        dataFields = shown
        val state = titlesContinuation(screenState.value).copy(loading = false)
        screenState.value = state
        viewState.value = viewState.value.let { ApplicantDataViewState(it.errors, it.formItems, state.title, state.prompt, state.submit, it.showContent) }
    }

    /** Shows [fields] as the form's items, each with its error of [invalidFields]; the TIN buttons after the pairs. */
    suspend fun applyFormItems(fields: List<ApplicantDataTextField>?, invalidFields: List<FieldWithError>?) {
        val requiredFields = fieldSetProvider.fieldSet(this.fields.orEmpty())
        val items = ArrayList<FormField>()
        for (field in fields.orEmpty()) {
            val key = field.key
            val required = ApplicantDataValidator.isRequired(field, requiredFields)
            val error = invalidFields?.firstOrNull { it.field.key == key }?.error
            items += when (key) {
                is TinCountryFieldKey -> SelectionCountryFormField(payloadOf(key.getKey(), required, "sns_data_field_tin_country"), SECTION,
                    tins.getOrNull(key.index)?.country, error, options)
                is TinNumberFieldKey -> EditTextFormField(payloadOf(key.getKey(), required, "sns_data_field_tin_number"), SECTION,
                    tins.getOrNull(key.index)?.number, error)
                else -> itemOf(field, payloadOf(key.getKey(), required), applicant?.let { FieldValueResolver.resolveValue(it, key) }).withError(error)
            }
            if (key is TinNumberFieldKey) {
                items += TinActions.removeTinAction(key.index, "tin[${key.index}].", strings)
            }
        }
        if (this.fields.orEmpty().any { it.name == TIN }) {
            items += TinActions.addTinAction(strings, TIN)
        }
        loadFormItems(items)
        if (invalidFields != null) {
            viewState.value = viewState.value.let { ApplicantDataViewState(invalidFields, it.formItems, it.title, it.subtitle, it.buttonContinue, it.showContent) }
        }
    }

    /** Puts [formItems] on show. */
    suspend fun loadFormItems(formItems: List<FormField>?) {
        reduce(UpdateFormItemsAction(ArrayList(formItems.orEmpty()), null))
    }

    /** The user changed [field]: its error goes. */
    override fun onFieldValueChanged(field: FormField, value: String?) {
        super.onFieldValueChanged(field, value)
        viewModelScope.launch { reduce(ReplaceFormFieldAction(field, null)) }
    }

    /** The view state as [action] (one of the state's reducers: a suspend function of the state) makes it. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun reduce(action: Any) {
        viewState.value = (action as suspend (ApplicantDataViewState) -> ApplicantDataViewState)(viewState.value)
    }

    /** The TIN buttons: "add_tin" adds an empty pair, "remove_tin" removes the pair of the payload's slot. */
    override fun onFormAction(action: FormAction) {
        when (action.payload.action) {
            "add_tin" -> tinSlots += nextTinSlot++
            "remove_tin" -> tinSlots.remove(action.payload.value?.toIntOrNull())
            else -> return
        }
        viewModelScope.launch { refreshContinuation() }
    }

    /** Submit: checks the values; with no error, saves them to the applicant's profile and the step is done. */
    fun submit() {
        viewModelScope.launch { submitLauncherContinuation() }
    }

    /** Runs [block] with the screen waiting for it, unless it waits already; a failure shows as the screen's error. */
    suspend fun withSubmit(block: suspend () -> Unit) {
        if (screenState.value.loading) return
        updateState { it.copy(loading = true, error = null) }
        reduce(ResetViewStateCollector(null))
        try {
            block()
        } catch (e: Exception) {
            updateState { it.copy(error = e.message) }
        } finally {
            updateState { it.copy(loading = false) }
        }
    }

    /** Sends the values of [localFields] (the tax numbers of the pairs of [fields]) as the profile update; the step is done. */
    suspend fun submit(localFields: List<RemoteField>, fields: List<ApplicantDataTextField>) {
        val values = values()
        val profile = localFields.filter { it.name != TIN }.associate { it.name.orEmpty() to values[it.name].orEmpty() }
        val tins = fields.map { it.key }.filterIsInstance<TinCountryFieldKey>().map { key ->
            TinValue(values[key.getKey()], values[TinNumberFieldKey(key.index).getKey()])
        }.filter { !it.country.isNullOrBlank() || !it.number.isNullOrBlank() }
        UpdateProfileUseCase(applicantRepository, strings).updateProfile(ProfileRequest(LinkedHashMap(profile), tins)).getOrThrow()
        updateState { it.copy(done = true) }
    }

    private fun payloadOf(id: String, required: Boolean, label: String = "sns_data_field_$id") =
        RequestPayload(id, strings.getString(label) ?: id, required = required, hint = strings.getString("${label}_placeholder"))

    private fun itemOf(field: ApplicantDataTextField, payload: RequestPayload, value: String?): FormField = when {
        field.key == PhoneKey -> PhoneFormField(payload, SECTION, value)
        field.key == CountryKey || field.key == NationalityKey -> SelectionCountryFormField(payload, SECTION, value, countryNames = options)
        field.key == DateOfBirthKey -> CalendarFormField(payload, SECTION, value)
        !field.options.isNullOrEmpty() ->
            AppDataFormMapper.toFormModel(ListData(payload.label, field.options, field.options.indexOfFirst { it.value == value }), payload.id)
        else -> EditTextFormField(payload, SECTION, value)
    }

    /** The keys of the backend's fields that must be filled. */
    object RequiredFieldSet {
        fun fieldSet(fields: List<RemoteField>): Set<FieldKey> = fields.filter { it.required }.map { keyOf(it.name.orEmpty()) }.toSet()
    }

    private companion object {
        const val SECTION = "appdata"
        const val TIN = "tin"
    }
}

/** The key of the backend's field [name]; a name the SDK does not know is a key of its own. */
private fun keyOf(name: String): FieldKey = FieldKeys.fromName(name) ?: object : FieldKey(name) {}
