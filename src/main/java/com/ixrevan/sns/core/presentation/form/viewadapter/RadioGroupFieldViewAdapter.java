/*
 * Binds a radio-group form field to its view. bindField builds NameValuePair items from the spec's
 * options and registers a handler. On every selection, the handler checks the view's current value
 * against the field's required flag and forwards the selected string to the listener in callback
 * only when that check passes. bindView is the typed entry point and casts its generic arguments.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.ActionListener;
import com.ixrevan.sns.core.presentation.form.FormFieldValues;
import com.ixrevan.sns.core.presentation.form.ValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataRadioGroupView;
import com.ixrevan.sns.internal.core.presentation.form.model.RadioGroupFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry;
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class RadioGroupFieldViewAdapter extends BaseFormFieldAdapter {
    /**
     * Listener reference read by the static handler; a null listener means valid selections are
     * still checked but not reported.
     */
    public final ActionListener callback;

    public RadioGroupFieldViewAdapter(SNSApplicantDataRadioGroupView sNSApplicantDataRadioGroupView, ActionListener listener, ValueProvider delegate) {
        super(sNSApplicantDataRadioGroupView, listener, delegate);
        this.callback = listener;
    }

    /**
     * Filters out empty values of required fields; everything else is forwarded, including an
     * empty value of an optional field.
     */
    public static final Unit onSelectionChanged(SNSApplicantDataRadioGroupView sNSApplicantDataRadioGroupView, RadioGroupFormField field, RadioGroupFieldViewAdapter radioGroupFieldViewAdapter, String str) {
        boolean z;
        boolean z2;
        if (field != null) {
            // Emptiness is judged on the value FormFieldValues reads from the view, while the
            // listener receives str, the value handed to the view callback.
            String value = FormFieldValues.getValue(sNSApplicantDataRadioGroupView, field);
            if (value != null && value.length() != 0) {
                z = false;
            } else {
                z = true;
            }
            // An empty value of a required field is not reported
            if (Intrinsics.areEqual(field.payload().required, Boolean.TRUE) && z) {
                z2 = false;
            } else {
                z2 = true;
            }
            // Example: with required true and a view value of "", z is true and z2 is false, so
            // nothing is sent; with required null or false, z2 is always true.
            if (z2) {
                ActionListener listener = radioGroupFieldViewAdapter.callback;
                if (listener != null) {
                    listener.onValueChanged(field, str);
                }
            }
            return Unit.INSTANCE;
        }
        // A null field never reaches the listener.
        throw new NullPointerException();
    }

    public final void bindField(SNSApplicantDataRadioGroupView sNSApplicantDataRadioGroupView, RadioGroupFormField field) {
        List list;
        Iterable options = field.payload().options;
        if (options != null) {
            // Presizes the list from the options, using 10 as the fallback for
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
                // A null name or value becomes the option's zero-based position, for example "1"
                // for the second option.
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
            // No options still hands the view a list, the shared empty one.
            list = CollectionsKt.emptyList();
        }
        sNSApplicantDataRadioGroupView.setItems(list);
        // The handler captures this binding's view and field, so every later change is checked
        // against them.
        sNSApplicantDataRadioGroupView.setOnSelectionChanged(value -> onSelectionChanged(sNSApplicantDataRadioGroupView, field, this, value));
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.BaseFormFieldAdapter
    public final void bindView(SNSApplicantDataBaseFieldView sNSApplicantDataBaseFieldView, FormField formField, int i) {
        // Casts the generic view and field; other types throw ClassCastException.
        bindField((SNSApplicantDataRadioGroupView) sNSApplicantDataBaseFieldView, (RadioGroupFormField) formField);
    }
}
