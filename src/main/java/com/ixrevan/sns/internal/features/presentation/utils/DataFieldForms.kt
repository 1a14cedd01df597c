package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.core.presentation.base.ScreenStrings
import com.ixrevan.sns.internal.core.presentation.form.model.EditTextFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataField
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload
import com.ixrevan.sns.internal.features.domain.appdata.AppDataConfig

/** The section of the items that [toFormItem] makes. */
private const val DATA_SECTION = "data"

/** [cache] with the saved value of each of [fields] that it has no value for. */
fun fillFieldValues(
    fields: List<ApplicantDataField>,
    cache: Map<String, String>,
    @Suppress("UNUSED_PARAMETER") applicant: Any?,
    @Suppress("UNUSED_PARAMETER") config: AppDataConfig,
): Map<String, String> {
    val values = LinkedHashMap(cache)
    fields.forEach { field ->
        val key = field.key?.value ?: return@forEach
        val value = field.value ?: return@forEach
        values.putIfAbsent(key, value)
    }
    return values
}

/**
 * The form's text item for [field], labelled by [fieldString] ("field", name) and showing its value
 * of [values]; the other arguments are what a field of another kind would read.
 */
fun toFormItem(
    field: ApplicantDataField,
    @Suppress("UNUSED_PARAMETER") applicant: Any?,
    @Suppress("UNUSED_PARAMETER") sdkConfig: Any?,
    @Suppress("UNUSED_PARAMETER") config: AppDataConfig,
    @Suppress("UNUSED_PARAMETER") strings: ScreenStrings,
    fieldString: (String, String) -> String?,
    @Suppress("UNUSED_PARAMETER") countries: Any?,
    values: Map<String, String>,
    @Suppress("UNUSED_PARAMETER") initialValues: Map<String, String>,
): FormField {
    val key = field.key?.value
    val label = key?.let { fieldString("field", it) } ?: key
    return EditTextFormField(RequestPayload(key, label, required = field.required == true), DATA_SECTION, key?.let { values[it] })
}

/** The error of [value] for [field]: a required field left empty; null when there is none. */
fun validateField(field: ApplicantDataField, value: String, strings: ScreenStrings, @Suppress("UNUSED_PARAMETER") phone: Any?): String? =
    if (field.required == true && value.isBlank()) strings.get("sns_data_error_fieldIsRequired") ?: "" else null
