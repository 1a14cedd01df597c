package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField
import com.ixrevan.sns.internal.features.data.model.common.FieldKey
import com.ixrevan.sns.internal.features.data.model.common.PhoneKey
import com.ixrevan.sns.internal.features.data.model.common.TinCountryFieldKey
import com.ixrevan.sns.internal.features.data.model.common.TinFieldKey
import com.ixrevan.sns.internal.features.data.model.common.TinNumberFieldKey
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** A field of the applicant data step whose [value] is refused, and the [error] shown under it. */
class FieldWithError(@JvmField val field: ApplicantDataTextField, @JvmField val value: String?, @JvmField val error: CharSequence)

/** The rules of the applicant data step's fields. */
object ApplicantDataValidator {
    /**
     * The fields of [fields] whose value (of [values], by key) is refused: a field that must be filled
     * ([isRequired]) left empty, the phone when [phoneValid] is false; null when none is. The messages come
     * from [strings]. [config], [settings] and [options] (the configuration, the SDK's locale, the countries)
     * are what a rule may read beyond the fields; these two rules read none of them.
     */
    @JvmStatic
    fun validate(
        fields: List<ApplicantDataTextField>,
        strings: DynamicRepository,
        @Suppress("UNUSED_PARAMETER") config: Any?,
        @Suppress("UNUSED_PARAMETER") settings: Any?,
        @Suppress("UNUSED_PARAMETER") options: Any?,
        phoneValid: Boolean?,
        values: Map<String, String>,
        requiredFields: Set<FieldKey>,
    ): List<FieldWithError>? = fields.mapNotNull { field ->
        val value = values[field.key.getKey()]?.trim().orEmpty()
        when {
            value.isEmpty() && isRequired(field, requiredFields) ->
                FieldWithError(field, value, strings.getString("sns_data_error_fieldIsRequired").orEmpty())
            value.isNotEmpty() && field.key == PhoneKey && phoneValid == false ->
                FieldWithError(field, value, strings.getString("sns_data_error_fieldIsNotValid").orEmpty())
            else -> null
        }
    }.takeIf { it.isNotEmpty() }

    /** Whether [field] must be filled: it is required, and so is the backend's field it belongs to (for a tax number's pair, the tax numbers). */
    @JvmStatic
    fun isRequired(field: ApplicantDataTextField, requiredFields: Set<FieldKey>): Boolean =
        field.isRequired && (if (field.key is TinCountryFieldKey || field.key is TinNumberFieldKey) TinFieldKey else field.key) in requiredFields
}
