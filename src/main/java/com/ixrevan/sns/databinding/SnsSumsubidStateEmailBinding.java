package com.ixrevan.sns.databinding;

import android.view.ViewGroup;

import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;

/** The views of sns_sumsubid_state_email (a page with one text field), by hand in the form the view binding tools make. */
public final class SnsSumsubidStateEmailBinding {
    public final ViewGroup root;
    public final SNSTextInputLayout inputLayout;
    public final SNSTextInputEditText input;
    public final SNSSubtitle2TextView subtitle;
    public final SNSH1TextView title;

    public SnsSumsubidStateEmailBinding(ViewGroup root, SNSTextInputLayout inputLayout, SNSTextInputEditText input, SNSSubtitle2TextView subtitle, SNSH1TextView title) {
        this.root = root;
        this.inputLayout = inputLayout;
        this.input = input;
        this.subtitle = subtitle;
        this.title = title;
    }
}
