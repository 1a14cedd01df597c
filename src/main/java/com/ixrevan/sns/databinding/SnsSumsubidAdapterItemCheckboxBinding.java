package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCheckBox;

/** The views of sns_sumsubid_adapter_item_checkbox (a document to share or not), by hand in the form the view binding tools make. */
public final class SnsSumsubidAdapterItemCheckboxBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final SNSCheckBox checkbox;

    public SnsSumsubidAdapterItemCheckboxBinding(ConstraintLayout root, TextView title, TextView subtitle, SNSCheckBox checkbox) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.checkbox = checkbox;
    }

    public static SnsSumsubidAdapterItemCheckboxBinding bind(View root) {
        return new SnsSumsubidAdapterItemCheckboxBinding((ConstraintLayout) root, required(root, R.id.sns_title), required(root, R.id.sns_subtitle), required(root, R.id.sns_checkbox));
    }

    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
