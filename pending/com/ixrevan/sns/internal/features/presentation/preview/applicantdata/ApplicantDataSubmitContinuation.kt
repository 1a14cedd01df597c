package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

import com.ixrevan.sns.internal.core.presentation.widget.autocompletePhone.util.PhoneNumberFormatter
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataFieldName
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField
import com.ixrevan.sns.internal.features.presentation.utils.ApplicantDataValidator

internal suspend fun ApplicantDataViewModel.submitContinuation() {
    // Returns without submitting if either field list is not yet loaded.
    val localFields = fields ?: return
    val fields = dataFields ?: return
    // phoneValid stays null when the form has no phone text field or no phone value.
    var phoneValid: Boolean? = null
    val phoneField = fields.find {
        it is ApplicantDataTextField && it.fieldName == ApplicantDataFieldName.PHONE
    }
    if (phoneField != null) {
        val inputValue = values()["phone"]
        phoneValid = inputValue?.let { PhoneNumberFormatter.format(it) }
    }
    val requiredFields = fieldSetProvider.fieldSet(localFields)
    val strings = getStrings()
    val invalidFields = ApplicantDataValidator.validate(
        fields,
        strings,
        config,
        settings,
        options,
        phoneValid,
        values(),
        requiredFields
    )
    // If any field is invalid, reload with those errors and skip submitting.
    if (invalidFields != null) {
        Logger.d("submitApplicantData: errors=${invalidFields.size}")
        val fieldsToLog = invalidFields
        for (fieldWithError in fieldsToLog) {
            val sb = StringBuilder("submitApplicantData: invalid field value=")
            sb.append(fieldWithError.field.value())
            val message = sb.toString()
            Logger.d(message)
        }
        loadApplicantData(invalidFields)
        return
    }
    // Loading is cleared before submit is called.
    updateState { state -> state.copy(loading = false) }
    submit(localFields, fields)
}
