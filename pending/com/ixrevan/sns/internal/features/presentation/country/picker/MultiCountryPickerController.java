package com.ixrevan.sns.internal.features.presentation.country.picker;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView$openSelector$1;

import unnamed.BuildersKt;
import unnamed.ConflatedFlow;
import unnamed.Empty;
import unnamed.Flow;
import unnamed.Flows;
import unnamed.ListOps;
import unnamed.MutableStateFlow;
import unnamed.Scopes;
import unnamed.SharingStarted;
import unnamed.StateFlow;
import unnamed.StateFlows;

/**
 * Multi-select controller. The selection builds up while the dialog is open; confirm reports all
 * of it and closes the dialog.
 */
public final class MultiCountryPickerController implements CountryPickerController {
    public final PickerConfig config;
    public final CountryPickerDialog dialog;
    public final ItemsSelectedListener listener;
    public final StateFlow selectedItems;
    public final MutableStateFlow selectionState;

    public MultiCountryPickerController(CountryPickerDialog countryPickerDialog, SNSApplicantDataMultipleCountrySelectionFieldView$openSelector$1 itemsSelectedListener) {
        this.dialog = countryPickerDialog;
        this.listener = itemsSelectedListener;
        this.config = new PickerConfig(true);
        // Selection starts as null. selectedItems reads Empty until the transform emits, and its
        // sharing is bound to the dialog's scope.
        MutableStateFlow of = StateFlows.of(null);
        this.selectionState = of;
        this.selectedItems = Flows.stateIn(Flows.transform(new ConflatedFlow(of, 1), new MultiResultsTransform(null)), Scopes.of(countryPickerDialog), SharingStarted.INSTANCE, Empty.INSTANCE);
    }

    @Override
    public final PickerConfig getConfig() {
        return this.config;
    }

    @Override
    public final Flow getResultsFlow() {
        // Results stream: selectedItems passed through SelectedItemsFlow, then SelectionFlow.
        return new SelectionFlow(new SelectedItemsFlow(this.selectedItems), this.dialog);
    }

    @Override
    public final void onConfirm() {
        ItemsSelectedListener itemsSelectedListener = this.listener;
        if (itemsSelectedListener != null) {
            // Reads selectedItems at confirm time; if nothing has been emitted yet, it is still
            // Empty.
            itemsSelectedListener.onItemsSelected(ListOps.toList((Iterable) this.selectedItems.getValue()));
        }
        // Dismissed even when no listener is set.
        this.dialog.dismiss();
    }

    @Override
    public final void search(CountryPickerAdapter countryPickerAdapter) {
        // Search runs as a coroutine in the dialog's scope and ends with it.
        BuildersKt.launch(Scopes.of(this.dialog), null, new MultiSearchRoutine(this, countryPickerAdapter, null), 3);
    }
}
