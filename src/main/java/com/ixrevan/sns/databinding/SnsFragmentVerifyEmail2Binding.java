package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;

/**
 * The views of sns_fragment_verify_email2 (the email address screen), by hand in the form the view binding tools make.
 */
public final class SnsFragmentVerifyEmail2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final SNSH1TextView snsTitle;
    public final SNSSubtitle2TextView snsSubtitle;
    public final SNSTextInputLayout snsEmail;
    public final SNSTextInputEditText snsEmailId;
    public final SNSSubtitle2TextView snsFooter;
    public final SNSPrimaryButton snsPrimaryButton;

    public SnsFragmentVerifyEmail2Binding(LinearLayout rootView, SNSH1TextView snsTitle, SNSSubtitle2TextView snsSubtitle, SNSTextInputLayout snsEmail, SNSTextInputEditText snsEmailId, SNSSubtitle2TextView snsFooter, SNSPrimaryButton snsPrimaryButton) {
        this.rootView = rootView;
        this.snsTitle = snsTitle;
        this.snsSubtitle = snsSubtitle;
        this.snsEmail = snsEmail;
        this.snsEmailId = snsEmailId;
        this.snsFooter = snsFooter;
        this.snsPrimaryButton = snsPrimaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentVerifyEmail2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_verify_email2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static SnsFragmentVerifyEmail2Binding bind(View rootView) {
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
        id = R.id.sns_email;
        SNSTextInputLayout snsEmail = ViewBindings.findChildViewById(rootView, id);
        if (snsEmail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_email_id;
        SNSTextInputEditText snsEmailId = ViewBindings.findChildViewById(rootView, id);
        if (snsEmailId == null) {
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
        return new SnsFragmentVerifyEmail2Binding((LinearLayout) rootView, snsTitle, snsSubtitle, snsEmail, snsEmailId, snsFooter, snsPrimaryButton);
    }
}
