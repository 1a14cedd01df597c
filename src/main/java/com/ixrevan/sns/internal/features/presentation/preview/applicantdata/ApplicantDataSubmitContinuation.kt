/*
 * Validates the applicant-data form before it is submitted. The phone entry is checked only when
 * the form has a phone text field. Then every value is validated against the required field set.
 * On errors, each invalid value is logged and the form is reloaded with them; otherwise loading is
 * cleared and the request is sent.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

import com.ixrevan.sns.internal.core.presentation.widget.autocompletePhone.util.PhoneNumberFormatter
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField
import com.ixrevan.sns.internal.features.data.model.common.PhoneKey
import com.ixrevan.sns.internal.features.presentation.utils.ApplicantDataValidator
import com.ixrevan.sns.internal.log.LogHolder

internal suspend fun ApplicantDataViewModel.submitContinuation() {
    // Both field lists must be present; if either is null, nothing is validated or submitted.
    val localFields = fields ?: return
    val fields = dataFields ?: return
    // Stays null when the form has no phone text field or no "phone" value, and is passed to the
    // validator as null.
    var phoneValid: Boolean? = null
    val phoneField = fields.find {
        it is ApplicantDataTextField && it.key == PhoneKey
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
    if (invalidFields != null) {
        LogHolder.logger.d("ApplicantData", "submitApplicantData: errors=${invalidFields.size}")
        val fieldsToLog = invalidFields
        for (fieldWithError in fieldsToLog) {
            val sb = StringBuilder("submitApplicantData: invalid field value=")
            sb.append(fieldWithError.value)
            val message = sb.toString()
            LogHolder.logger.d("ApplicantData", message)
        }
        loadApplicantData(invalidFields)
        return
    }
    updateState { state -> state.copy(loading = false) }
    submit(localFields, fields)
}
