package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.widget.PhoneKit
import com.ixrevan.sns.internal.core.presentation.form.FormData
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFormField
import com.ixrevan.sns.internal.core.presentation.form.model.EditTextFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldKeys
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.applicantDataFields
import com.ixrevan.sns.internal.features.data.model.common.remote.ProfileRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteField
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteTinList
import com.ixrevan.sns.internal.features.data.model.common.remote.TinValue
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.country.CountryNames
import kotlinx.coroutines.flow.MutableStateFlow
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
 * prefilled from the applicant's profile; the tax numbers are country and number pairs that the user
 * adds and removes. Submit checks the required fields and the phone number, shows each error under its
 * field and sends nothing while there is one; valid data goes to the backend's profile update.
 */
class ApplicantDataViewModel(
    private val applicantRepository: ApplicantRepository,
    private val strings: DynamicRepository,
) : ViewModel(), FormViewModel {

    override val formState = MutableStateFlow<FormState?>(null)

    override val formValues = HashMap<String, List<String>>()

    val screenState = MutableStateFlow(ApplicantDataScreenState())

    private var applicant: Applicant? = null

    private var fields: List<RemoteField> = emptyList()

    /** The tax number pairs on show, by slot; a removed pair's slot is not used again. */
    private val tinSlots = mutableListOf<Int>()

    private var nextTinSlot = 0

    private val countryNames = CountryNames.byAlpha3

    init {
        viewModelScope.launch {
            try {
                val loaded = applicantRepository.getApplicant()
                applicant = loaded
                fields = loaded.applicantDataFields().filter { it.enabled }
                val tins = (fields.firstOrNull { it.name == TIN }?.value as? RemoteTinList)?.items.orEmpty()
                tins.forEach { tinSlots += nextTinSlot++ }
                screenState.value = ApplicantDataScreenState(
                    strings.getString("sns_step_APPLICANT_DATA_title"),
                    strings.getString("sns_step_APPLICANT_DATA_prompt"),
                    strings.getString("sns_data_action_submit"),
                    loading = false,
                )
                showForm(emptyMap(), tins)
            } catch (e: Exception) {
                screenState.value = screenState.value.copy(loading = false, error = e.message)
            }
        }
    }

    /** The TIN buttons: "add_tin" adds an empty pair, "remove_tin" removes the pair of the payload's slot. */
    override fun onFormAction(action: FormAction) {
        when (action.payload.action) {
            "add_tin" -> tinSlots += nextTinSlot++
            "remove_tin" -> tinSlots.remove(action.payload.value?.toIntOrNull())
            else -> return
        }
        showForm(emptyMap(), emptyList())
    }

    /** Checks the values; with no error, saves them to the applicant's profile and the step is done. */
    fun submit() {
        val page = formState.value?.page ?: return
        val errors = HashMap<String, CharSequence>()
        for (item in page.items) {
            val value = value(item)?.trim().orEmpty()
            if (item.payload().required == true && value.isEmpty()) {
                errors[FormFieldKeys.keyOf(item)] = strings.getString("sns_data_error_fieldIsRequired") ?: ""
            } else if (item is PhoneFormField && value.isNotEmpty() && !isValidPhone(value)) {
                errors[FormFieldKeys.keyOf(item)] = strings.getString("sns_data_error_fieldIsNotValid") ?: ""
            }
        }
        if (errors.isNotEmpty()) {
            showForm(errors, emptyList())
            return
        }
        val values = LinkedHashMap<String, String>()
        fields.filter { it.name != TIN }.forEach { field ->
            page.items.firstOrNull { it.payload().id == field.name }?.let { item -> values[field.name.orEmpty()] = value(item)?.trim().orEmpty() }
        }
        val tins = tinSlots.map { slot ->
            TinValue(valueOf(tinId(slot, "country")), valueOf(tinId(slot, "number")))
        }.filter { !it.country.isNullOrBlank() || !it.number.isNullOrBlank() }
        screenState.value = screenState.value.copy(loading = true, error = null)
        viewModelScope.launch {
            screenState.value = try {
                applicantRepository.updateProfile(ProfileRequest(values, tins))
                screenState.value.copy(loading = false, done = true)
            } catch (e: Exception) {
                screenState.value.copy(loading = false, error = e.message)
            }
        }
    }

    private fun valueOf(id: String): String? = formState.value?.page?.items?.firstOrNull { it.payload().id == id }?.let { value(it) }

    private fun isValidPhone(value: String): Boolean =
        PhoneNumberUtils.formatNumberToE164("+" + PhoneKit.digitsOf(value), SNSMobileSDK.locale.country) != null

    /** Shows the page, each field with its error of [errors] (by key); [tins] prefill the pairs of the first load. */
    private fun showForm(errors: Map<String, CharSequence>, tins: List<TinValue>) {
        val items = ArrayList<FormField>()
        for (field in fields) {
            val name = field.name ?: continue
            if (name != TIN) {
                items += itemOf(field, payloadOf(name, field.required, field.options?.map { FieldEntry(it.value, it.title) }), prefill(name))
                continue
            }
            tinSlots.forEachIndexed { index, slot ->
                val stored = tins.getOrNull(index)
                items += SelectionCountryFormField(payloadOf(tinId(slot, "country"), field.required, label = "sns_data_field_tin_country"), SECTION,
                    stored?.country, countryNames = countryNames)
                items += EditTextFormField(payloadOf(tinId(slot, "number"), field.required, label = "sns_data_field_tin_number"), SECTION, stored?.number)
                items += TinActions.removeTinAction(slot, tinId(slot, ""), strings)
            }
            items += TinActions.addTinAction(strings, TIN)
        }
        val shown = items.map { item -> errors[FormFieldKeys.keyOf(item)]?.let { item.withError(it) } ?: item }
        formState.value = FormState(0, listOf(FormPage(0, screenState.value.title, screenState.value.prompt, shown)), null, FormData())
    }

    private fun payloadOf(id: String, required: Boolean, options: List<FieldEntry>? = null, label: String = "sns_data_field_$id") =
        RequestPayload(id, strings.getString(label) ?: id, required = required,
            hint = strings.getString("${label}_placeholder"), options = options)

    private fun itemOf(field: RemoteField, payload: RequestPayload, value: String?): FormField = when {
        field.name == "phone" -> PhoneFormField(payload, SECTION, value)
        field.name == "country" || field.name == "nationality" -> SelectionCountryFormField(payload, SECTION, value, countryNames = countryNames)
        field.name == "dob" -> CalendarFormField(payload, SECTION, value)
        !field.options.isNullOrEmpty() -> FormFieldData(payload, SECTION, value)
        else -> EditTextFormField(payload, SECTION, value)
    }

    /** The applicant's stored value of the field [name]: the profile's own property, else its first custom fields. */
    private fun prefill(name: String): String? {
        val applicant = applicant ?: return null
        val profile = applicant.profile
        return when (name) {
            "phone" -> applicant.phone()
            "email" -> profile?.email ?: applicant.email
            "documentNumber" -> applicant.documentNumber
            "title" -> profile?.title
            "street" -> profile?.street
            "surname" -> profile?.surname
            "middleName" -> profile?.middleName
            "city" -> profile?.city
            "country" -> profile?.country
            "zip" -> profile?.zip
            "state" -> profile?.state
            "nationality" -> profile?.nationality
            "postalCode" -> profile?.postalCode
            else -> profile?.customFields?.firstOrNull()?.get(name)
        }
    }

    private fun tinId(slot: Int, part: String) = "tin[$slot].$part"

    private companion object {
        const val SECTION = "appdata"
        const val TIN = "tin"
    }
}
