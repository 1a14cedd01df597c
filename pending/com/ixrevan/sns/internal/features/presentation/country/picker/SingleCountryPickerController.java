package com.ixrevan.sns.internal.features.presentation.country.picker;

import unnamed.BuildersKt;
import unnamed.ConflatedFlow;
import unnamed.EmptyFlow;
import unnamed.Empty;
import unnamed.Flow;
import unnamed.Flows;
import unnamed.MutableStateFlow;
import unnamed.Scopes;
import unnamed.SharingStarted;
import unnamed.StateFlow;
import unnamed.StateFlows;

/**
 * Single-select controller. Its config turns multi-select off and it has no confirm step. A picked
 * item is reported through the listener instead.
 */
public final class SingleCountryPickerController implements CountryPickerController {
    public final PickerConfig config;
    public final CountryPickerDialog dialog;
    public final ItemSelectionListener listener;
    public final StateFlow selectedItems;
    public final MutableStateFlow selectionState;

    public SingleCountryPickerController(CountryPickerDialog countryPickerDialog, ItemSelectionListener itemSelectionListener) {
        this.dialog = countryPickerDialog;
        this.listener = itemSelectionListener;
        this.config = new PickerConfig(false);
        // Selection starts as null. selectedItems reads Empty until the transform emits, and its
        // sharing is bound to the dialog's scope.
        MutableStateFlow of = StateFlows.of(null);
        this.selectionState = of;
        this.selectedItems = Flows.stateIn(Flows.transform(new ConflatedFlow(of, 1), new SingleResultsTransform(null)), Scopes.of(countryPickerDialog), SharingStarted.INSTANCE, Empty.INSTANCE);
    }

    @Override
    public final PickerConfig getConfig() {
        return this.config;
    }

    @Override
    public final Flow getResultsFlow() {
        // Single mode exposes no results stream; this flow emits nothing.
        return new EmptyFlow(2, null);
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void search(CountryPickerAdapter countryPickerAdapter) {
        // Search runs as a coroutine in the dialog's scope and ends with it.
        BuildersKt.launch(Scopes.of(this.dialog), null, new SingleSearchRoutine(this, countryPickerAdapter, this.dialog, null), 3);
    }
}
