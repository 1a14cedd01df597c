/*
 * Fetches localized strings through the dialog and sets the search placeholder as the edit text's
 * hint. When no strings are available, the hint becomes null.
 */
package com.ixrevan.sns.internal.features.presentation.common

import com.ixrevan.sns.core.widget.SNSTextInputLayout

internal class CountrySearchHintLoader(
    private val viewModel: MultiselectBottomSheetDialog,
    private val layout: SNSTextInputLayout
) {

    suspend fun load() {
        val strings = viewModel.loadStrings()
        val hint = strings?.getString("sns_countries_search_placeholder")
        layout.editText?.hint = hint
    }
}
