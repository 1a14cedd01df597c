package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCardRadioButton;

/** The views of sns_sumsubid_adapter_item_radio_button (one choice of a group), by hand in the form the view binding tools make. */
public final class SnsSumsubidAdapterItemRadioButtonBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final SNSCardRadioButton radioButton;
    public final ImageView icon;

    public SnsSumsubidAdapterItemRadioButtonBinding(ConstraintLayout root, TextView title, TextView subtitle, SNSCardRadioButton radioButton, ImageView icon) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.radioButton = radioButton;
        this.icon = icon;
    }

    public static SnsSumsubidAdapterItemRadioButtonBinding bind(View root) {
        return new SnsSumsubidAdapterItemRadioButtonBinding((ConstraintLayout) root, required(root, R.id.sns_title), required(root, R.id.sns_subtitle), required(root, R.id.sns_radio_button), required(root, R.id.sns_icon));
    }

    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
