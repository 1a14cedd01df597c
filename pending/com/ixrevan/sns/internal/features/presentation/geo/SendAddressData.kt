/*
 * Submits the geo address form: it records the continue tap, loads country data, and then either
 * sends the user back to the address confirmation step when a required field is empty, or submits
 * the fields and finishes the document. Progress on viewModel is switched off in every case,
 * whether the method returns early, succeeds or throws.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.SuccessCompletion

internal class SendAddressData(
    private val viewModel: GeoViewModel,
    private val formViewModel: GeoViewModel
) {

    suspend fun sendAddress() {
        try {
            formViewModel.analytics.trackControl(Control.ContinueButton)

            // Keys are gathered only for the log line, and a field without a key shows up as null.
            val fieldKeys = formViewModel.fields.map { field -> field.field.key?.value }

            GeoLogger.log("sendAddressData: fields=$fieldKeys")

            val countries = formViewModel.countriesInteractor.getCountriesData(false)
                .map { data -> data.countries }
                .getOrElse {
                    formViewModel.throwError(
                        SNSGeneralException("Send address countries data error"),
                        formViewModel.document.type.value
                    )
                    // Without country data the form items cannot be rebuilt, so the method stops
                    // once the error is reported.
                    return
                }

            val fields = formViewModel.fields
            if (fields.isNotEmpty()) {
                // A required field counts as unfilled when its value is null, empty or only
                // whitespace, such as " ".
                if (fields.any { field -> field.field.required && field.value.isNullOrBlank() }) {
                    GeoLogger.log("not all required fields are filled")
                    val strings = formViewModel.getStrings()
                    val items = formViewModel.buildFormItems(strings, fields, countries, formViewModel.formParams)
                    // Switching geoStep to AddressConfirmation rebuilds the form from the current
                    // values and submits nothing.
                    formViewModel.geoStep.value = AddressConfirmation(items)
                    return
                }
            }

            // On success the stored fields are cleared before finishing, and on failure the error
            // is reported with the document type.
            formViewModel.geoAddressInteractor.submit(fields).fold(
                onSuccess = {
                    formViewModel.fields = emptyList()
                    formViewModel.finish(SuccessCompletion())
                },
                onFailure = { error ->
                    formViewModel.throwError(error, formViewModel.document.type.value)
                }
            )
        } finally {
            viewModel.showProgress(false)
        }
    }
}
