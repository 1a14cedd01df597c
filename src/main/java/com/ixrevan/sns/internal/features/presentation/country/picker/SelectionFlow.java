/*
 * Flow over SelectedItemsFlow that collects through a SelectionCollector, which gets both the
 * downstream collector and the dialog.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectionFlow implements Flow {
    public final CountryPickerDialog dialog;
    public final SelectedItemsFlow source;

    public SelectionFlow(SelectedItemsFlow selectedItemsFlow, CountryPickerDialog countryPickerDialog) {
        this.source = selectedItemsFlow;
        this.dialog = countryPickerDialog;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new SelectionCollector(flowCollector, this.dialog), continuation);
        // Passes the suspension marker up unchanged; otherwise collection is complete, and Unit is
        // returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
