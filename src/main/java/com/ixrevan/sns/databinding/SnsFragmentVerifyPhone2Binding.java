package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;

/**
 * The views of sns_fragment_verify_phone2 (the phone number screen), by hand in the form the view binding tools make.
 */
public final class SnsFragmentVerifyPhone2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final SNSH1TextView snsTitle;
    public final SNSSubtitle2TextView snsSubtitle;
    public final SNSFlaggedInputLayout snsPhone;
    public final SNSTextInputEditText snsPhoneId;
    public final SNSSubtitle2TextView snsFooter;
    public final SNSPrimaryButton snsPrimaryButton;

    public SnsFragmentVerifyPhone2Binding(LinearLayout rootView, SNSH1TextView snsTitle, SNSSubtitle2TextView snsSubtitle, SNSFlaggedInputLayout snsPhone, SNSTextInputEditText snsPhoneId, SNSSubtitle2TextView snsFooter, SNSPrimaryButton snsPrimaryButton) {
        this.rootView = rootView;
        this.snsTitle = snsTitle;
        this.snsSubtitle = snsSubtitle;
        this.snsPhone = snsPhone;
        this.snsPhoneId = snsPhoneId;
        this.snsFooter = snsFooter;
        this.snsPrimaryButton = snsPrimaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentVerifyPhone2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_verify_phone2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static SnsFragmentVerifyPhone2Binding bind(View rootView) {
        int id = 0;
        id = R.id.sns_title;
        SNSH1TextView snsTitle = ViewBindings.findChildViewById(rootView, id);
        if (snsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_subtitle;
        SNSSubtitle2TextView snsSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (snsSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_phone;
        SNSFlaggedInputLayout snsPhone = ViewBindings.findChildViewById(rootView, id);
        if (snsPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_phone_id;
        SNSTextInputEditText snsPhoneId = ViewBindings.findChildViewById(rootView, id);
        if (snsPhoneId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_footer;
        SNSSubtitle2TextView snsFooter = ViewBindings.findChildViewById(rootView, id);
        if (snsFooter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_primary_button;
        SNSPrimaryButton snsPrimaryButton = ViewBindings.findChildViewById(rootView, id);
        if (snsPrimaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new SnsFragmentVerifyPhone2Binding((LinearLayout) rootView, snsTitle, snsSubtitle, snsPhone, snsPhoneId, snsFooter, snsPrimaryButton);
    }
}
