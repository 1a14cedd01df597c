/*
 * Controller for multi-select picking. selectionState feeds selectedItems through a conflated,
 * latest-only transform that runs in the dialog's lifecycle scope. getResultsFlow exposes
 * selectedItems through a chain of wrapping flows. onConfirm passes the current selection to the
 * listener and closes the dialog. search launches MultiSearchRoutine in the same scope with the
 * adapter.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.CollectionsKt;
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

public final class MultiCountryPickerController implements CountryPickerController {
    public final PickerConfig config;
    public final CountryPickerDialog dialog;
    public final ItemsSelectedListener listener;
    public final StateFlow selectedItems;
    public final MutableStateFlow selectionState;

    public MultiCountryPickerController(CountryPickerDialog countryPickerDialog, ItemsSelectedListener itemsSelectedListener) {
        this.dialog = countryPickerDialog;
        this.listener = itemsSelectedListener;
        // true marks multi-select in the shared PickerConfig.
        this.config = new PickerConfig(true);
        // Selection starts as null. selectedItems reads an empty set until the transform emits, and its
        // sharing is bound to the dialog's scope.
        MutableStateFlow of = StateFlowKt.MutableStateFlow(null);
        this.selectionState = of;
        // conflate drops values the transform has not yet taken, transformLatest cancels work for
        // an older value once a newer one arrives, and Eagerly starts sharing at once.
        this.selectedItems = FlowKt.stateIn(FlowKt.transformLatest(FlowKt.conflate(of), new MultiResultsTransform(null)), LifecycleOwnerKt.getLifecycleScope(countryPickerDialog), SharingStarted.Companion.getEagerly(), SetsKt.emptySet());
    }

    @Override
    public final PickerConfig getConfig() {
        return this.config;
    }

    @Override
    public final Flow getResultsFlow() {
        // Builds a new SelectedItemsFlow and SelectionFlow chain over selectedItems on each call.
        return new SelectionFlow(new SelectedItemsFlow(this.selectedItems), this.dialog);
    }

    @Override
    public final void onConfirm() {
        ItemsSelectedListener itemsSelectedListener = this.listener;
        if (itemsSelectedListener != null) {
            // Reads selectedItems at confirm time; if nothing has been emitted yet, it is still
            // empty.
            itemsSelectedListener.onItemsSelected(CollectionsKt.toList((Iterable) this.selectedItems.getValue()));
        }
        // The dialog is dismissed even when no listener is set.
        this.dialog.dismiss();
    }

    @Override
    public final void search(CountryPickerAdapter countryPickerAdapter) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSearchRoutine(this, countryPickerAdapter, null));
    }
}
