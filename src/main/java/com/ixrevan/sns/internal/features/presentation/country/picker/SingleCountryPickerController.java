/*
 * Controller for single-select picking. It builds the same chain from selectionState to
 * selectedItems as the multi-select controller, but its results flow is empty and onConfirm does
 * nothing. search launches SingleSearchRoutine in the dialog's lifecycle scope with the adapter
 * and the dialog. ItemSelectedAction reads this controller's listener when an item is picked.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SingleCountryPickerController implements CountryPickerController {
    public final PickerConfig config;
    public final CountryPickerDialog dialog;
    public final ItemSelectionListener listener;
    public final StateFlow selectedItems;
    public final MutableStateFlow selectionState;

    public SingleCountryPickerController(CountryPickerDialog countryPickerDialog, ItemSelectionListener itemSelectionListener) {
        this.dialog = countryPickerDialog;
        this.listener = itemSelectionListener;
        // false marks single-select in the shared PickerConfig.
        this.config = new PickerConfig(false);
        // Selection starts as null. selectedItems reads an empty set until the transform emits, and its
        // sharing is bound to the dialog's scope.
        MutableStateFlow of = StateFlowKt.MutableStateFlow(null);
        this.selectionState = of;
        // conflate drops values the transform has not yet taken, transformLatest cancels work for
        // an older value, and Eagerly starts sharing at once, with an empty set as the initial
        // value.
        this.selectedItems = FlowKt.stateIn(FlowKt.transformLatest(FlowKt.conflate(of), new SingleResultsTransform(null)), LifecycleOwnerKt.getLifecycleScope(countryPickerDialog), SharingStarted.Companion.getEagerly(), SetsKt.emptySet());
    }

    @Override
    public final PickerConfig getConfig() {
        return this.config;
    }

    @Override
    public final Flow getResultsFlow() {
        // Completes without emitting anything, so collectors of results get no values in this
        // mode.
        return FlowKt.emptyFlow();
    }

    /**
     * Does nothing. In this mode, ItemSelectedAction passes a picked item to the listener and
     * dismisses the dialog.
     */
    @Override
    public final void onConfirm() {
    }

    @Override
    public final void search(CountryPickerAdapter countryPickerAdapter) {
        // Unlike the multi-select search, the routine also gets the dialog.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SingleSearchRoutine(this, countryPickerAdapter, this.dialog, null));
    }
}
