package com.ixrevan.sns.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBottomSheetView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;
import com.ixrevan.sns.core.widget.SNSToolbarView;

/**
 * The views of sns_picker_multiselect_dialog (a picker sheet), by hand in the form the view binding tools make.
 */
public final class MultiselectDialogBinding implements ViewBinding {
    private final SNSBottomSheetView rootView;
    public final SNSPrimaryButton snsConfirm;
    public final SNSTextInputLayout snsEditorLayout;
    public final RecyclerView snsList;
    public final SNSToolbarView snsToolbar;

    public MultiselectDialogBinding(SNSBottomSheetView rootView, SNSPrimaryButton snsConfirm, SNSTextInputLayout snsEditorLayout, RecyclerView snsList, SNSToolbarView snsToolbar) {
        this.rootView = rootView;
        this.snsConfirm = snsConfirm;
        this.snsEditorLayout = snsEditorLayout;
        this.snsList = snsList;
        this.snsToolbar = snsToolbar;
    }

    @Override
    public SNSBottomSheetView getRoot() {
        return this.rootView;
    }
}
