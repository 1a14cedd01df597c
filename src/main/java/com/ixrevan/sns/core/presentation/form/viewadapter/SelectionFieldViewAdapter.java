/*
 * Binds a single-choice selection field to its view. bindView casts the generic arguments, and
 * bindField converts the spec's options into NameValuePair items and registers a callback for item
 * selection. When an item is picked, the callback reads the field's current value from the view
 * through FormFieldValues and passes it, with the field data, to the listener kept in callback.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.ActionListener;
import com.ixrevan.sns.core.presentation.form.FormFieldValues;
import com.ixrevan.sns.core.presentation.form.ValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry;
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class SelectionFieldViewAdapter extends BaseFormFieldAdapter {
    /**
     * Listener reference used by the static handler; if it is null, selections are not reported.
     */
    public final ActionListener callback;

    public SelectionFieldViewAdapter(SNSApplicantDataSelectionFieldView sNSApplicantDataSelectionFieldView, ActionListener listener, ValueProvider delegate) {
        super(sNSApplicantDataSelectionFieldView, listener, delegate);
        this.callback = listener;
    }

    /**
     * The reported value comes from FormFieldValues.getValue reading the view when the callback
     * fires, so the listener sees the view's own current value.
     */
    public static final Unit onItemSelected(SelectionFieldViewAdapter selectionFieldViewAdapter, FormFieldData formFieldData, SNSApplicantDataSelectionFieldView sNSApplicantDataSelectionFieldView, NameValuePair nameValuePair) {
        ActionListener listener = selectionFieldViewAdapter.callback;
        if (listener != null) {
            listener.onValueChanged(formFieldData, FormFieldValues.getValue(sNSApplicantDataSelectionFieldView, formFieldData));
        }
        return Unit.INSTANCE;
    }

    public final void bindField(SNSApplicantDataSelectionFieldView sNSApplicantDataSelectionFieldView, FormFieldData formFieldData) {
        List list;
        Iterable options = formFieldData.payload().options;
        if (options != null) {
            // The list is presized from the options, falling back to 10 through
            // CollectionsKt.collectionSizeOrDefault.
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            list = items;
            int i = 0;
            for (Object obj : options) {
                int i2 = i + 1;
                // Guards against index overflow
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                FieldEntry fieldEntry = (FieldEntry) obj;
                String str = fieldEntry.value;
                // Null names and values are replaced by the option's position; for example, the
                // first option with no name is shown as "0".
                if (str == null) {
                    str = String.valueOf(i);
                }
                String str2 = fieldEntry.title;
                if (str2 == null) {
                    str2 = String.valueOf(i);
                }
                items.add(new NameValuePair(str, str2, fieldEntry.description));
                i = i2;
            }
        } else {
            // With no options, the view receives the shared empty list instead of null.
            list = CollectionsKt.emptyList();
        }
        sNSApplicantDataSelectionFieldView.setItems(list);
        // The lambda captures this adapter, the field data and the view, so later selections
        // report against this binding.
        sNSApplicantDataSelectionFieldView.setOnSelectedCallback(item -> onItemSelected(this, formFieldData, sNSApplicantDataSelectionFieldView, item));
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.BaseFormFieldAdapter
    public final void bindView(SNSApplicantDataBaseFieldView sNSApplicantDataBaseFieldView, FormField formField, int i) {
        // A view or field of the wrong type fails here with ClassCastException.
        bindField((SNSApplicantDataSelectionFieldView) sNSApplicantDataBaseFieldView, (FormFieldData) formField);
    }
}
