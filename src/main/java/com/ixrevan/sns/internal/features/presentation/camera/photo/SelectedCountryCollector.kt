/*
 * Each call emits the dialog state it was built with, possibly null, into the view model's
 * selectionEvents.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

internal class SelectedCountryCollector(
    private val viewModel: PhotoViewModel,
    private val selected: CountryPickerDialogState?
) {
    suspend operator fun invoke() {
        viewModel.selectionEvents.emit(selected)
    }
}
