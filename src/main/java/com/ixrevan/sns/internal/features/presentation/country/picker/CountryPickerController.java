/*
 * Contract shared by the single-select and multi-select picker controllers: configuration, a
 * results flow, confirmation and search.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import kotlinx.coroutines.flow.Flow;

public interface CountryPickerController {
    PickerConfig getConfig();

    Flow getResultsFlow();

    void onConfirm();

    void search(CountryPickerAdapter countryPickerAdapter);
}
