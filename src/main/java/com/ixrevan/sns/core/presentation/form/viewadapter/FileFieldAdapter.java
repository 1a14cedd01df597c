/*
 * Binds a multi-file field view. bindView casts and calls bindFiles, which wires pick and delete
 * clicks to the optional listener and sets the pick label. bindFiles also maps the field's overall
 * ItemState and each file's ItemState to the view's State. The base bindField then fills the file
 * list and decides the pick button, and cleanup passes on to the file view's own cleanup.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.ActionListener;
import com.ixrevan.sns.core.presentation.form.ValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiFileFormField;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unnamed.ErrorLogger;

/**
 * Binds a MultiFileFormField to a file view.
 */
public final class FileFieldAdapter extends BaseFormFieldAdapter {
    /**
     * Holds the same listener given to the base class; the click helpers read it.
     */
    public final ActionListener listener;

    public FileFieldAdapter(SNSApplicantDataFileFieldView fileFieldView, ActionListener listener, ValueProvider valueProvider) {
        super(fileFieldView, listener, valueProvider);
        this.listener = listener;
    }

    public final void bindFiles(SNSApplicantDataFileFieldView fileFieldView, MultiFileFormField field) {
        fileFieldView.setPickFileClickListener(() -> onPickFileClicked(this, field, fileFieldView));
        fileFieldView.setDeleteFileClickListener(it -> onDeleteFileClicked(this, field, it));
        String pickFileLabel = field.pickFileLabel;
        // A null pick label shows as an empty string.
        fileFieldView.setPickFileLabel(pickFileLabel == null ? "" : pickFileLabel);
        FormField.ItemState itemState = field.itemState;
        SNSApplicantDataFileFieldView.State state;
        // Only LOADING shows loading for the whole field; every other state maps to DEFAULT.
        switch (itemState) {
            case LOADING:
                state = SNSApplicantDataFileFieldView.State.LOADING;
                break;
            default:
                state = SNSApplicantDataFileFieldView.State.DEFAULT;
                break;
        }
        fileFieldView.setState(state);
        Iterable itemStates = field.itemStates;
        ArrayList states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemStates, 10));
        for (FormField.ItemState it : (Iterable<FormField.ItemState>) itemStates) {
            SNSApplicantDataFileFieldView.State itemViewState;
            // Per-file states map one to one. Any state other than LOADING or DEFAULT logs and
            // returns before setItemStates, so the view keeps its earlier item states.
            switch (it) {
                case LOADING:
                    itemViewState = SNSApplicantDataFileFieldView.State.LOADING;
                    break;
                case DEFAULT:
                    itemViewState = SNSApplicantDataFileFieldView.State.DEFAULT;
                    break;
                default:
                    ErrorLogger.log();
                    return;
            }
            states.add(itemViewState);
        }
        fileFieldView.setItemStates(states);
    }

    @Override
    public final void bindView(SNSApplicantDataBaseFieldView view, FormField field, int position) {
        // The casts throw ClassCastException if this adapter is given another view or field type.
        bindFiles((SNSApplicantDataFileFieldView) view, (MultiFileFormField) field);
    }

    public static final Unit onPickFileClicked(FileFieldAdapter adapter, MultiFileFormField field, SNSApplicantDataFileFieldView fileFieldView) {
        ActionListener filePickerListener = adapter.listener;
        if (filePickerListener != null) {
            // Passes the view's pick anchor along with the field; without a listener the click is
            // dropped.
            filePickerListener.onPickFile(field, fileFieldView.getPickFileAnchor());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void cleanup() {
        ((SNSApplicantDataFileFieldView) this.fieldView).cleanup();
    }

    public static final Unit onDeleteFileClicked(FileFieldAdapter adapter, MultiFileFormField field, String it) {
        ActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            // Forwards the string the view reports for the deleted file; without a listener the
            // click is dropped.
            actionListener.onDeleteFile(field, it);
        }
        return Unit.INSTANCE;
    }
}
