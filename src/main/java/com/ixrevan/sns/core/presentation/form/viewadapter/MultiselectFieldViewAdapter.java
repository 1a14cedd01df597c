/*
 * Binds a multi-select form field to its view. bindView casts the generic field and view, then
 * bindField turns the spec's options into NameValuePair items, installs a selection handler and
 * passes on the grouped flag. On each selection change, the handler reads all selected values back
 * from the view through FormFieldValues and reports them, with the field, to the listener held in
 * callback.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.ActionListener;
import com.ixrevan.sns.core.presentation.form.FormFieldValues;
import com.ixrevan.sns.core.presentation.form.ValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry;
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class MultiselectFieldViewAdapter extends BaseFormFieldAdapter {
    /**
     * Own reference to the listener given to the constructor, read by the static handler; when it
     * is null, selection changes are dropped without any report.
     */
    public final ActionListener callback;

    public MultiselectFieldViewAdapter(SNSApplicantDataMutilselectFieldView sNSApplicantDataMutilselectFieldView, ActionListener listener, ValueProvider delegate) {
        super(sNSApplicantDataMutilselectFieldView, listener, delegate);
        this.callback = listener;
    }

    /**
     * Runs on every selection change and reports whatever FormFieldValues.getSelectedValues reads
     * from the view at that moment, not just the item that changed.
     */
    public static final Unit onSelectionChanged(MultiselectFieldViewAdapter multiselectFieldViewAdapter, MultiselectFormField field, SNSApplicantDataMutilselectFieldView sNSApplicantDataMutilselectFieldView) {
        ActionListener listener = multiselectFieldViewAdapter.callback;
        if (listener != null) {
            listener.onValuesChanged(field, FormFieldValues.getSelectedValues(sNSApplicantDataMutilselectFieldView, field));
        }
        return Unit.INSTANCE;
    }

    public final void bindField(SNSApplicantDataMutilselectFieldView sNSApplicantDataMutilselectFieldView, MultiselectFormField field) {
        List list;
        Iterable options = field.payload().options;
        if (options != null) {
            // Presizes the list from the options, with 10 as the fallback handed to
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
                // A missing name or value falls back to the option's zero-based position, so a
                // third option with a null value gets "2"; the description is passed through as
                // is, null included.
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
            // Null options still give the view a list, the shared empty one, never null.
            list = CollectionsKt.emptyList();
        }
        sNSApplicantDataMutilselectFieldView.setItems(list);
        sNSApplicantDataMutilselectFieldView.setOnSelectionChanged(() -> onSelectionChanged(this, field, sNSApplicantDataMutilselectFieldView));
        sNSApplicantDataMutilselectFieldView.setGrouped(field.grouped);
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.BaseFormFieldAdapter
    public final void bindView(SNSApplicantDataBaseFieldView sNSApplicantDataBaseFieldView, FormField formField, int i) {
        // Both casts throw ClassCastException if the view or field is of another type.
        bindField((SNSApplicantDataMutilselectFieldView) sNSApplicantDataBaseFieldView, (MultiselectFormField) formField);
    }
}
