package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSLinkButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.pincode.SNSPinView;

/**
 * The views of sns_fragment_verify_code2 (the one-time code screen), by hand in the form the view binding tools make.
 */
public final class VerificationCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SNSSubtitle2TextView otpError;
    public final SNSPinView pinCode;
    public final SNSLinkButton resendVerificationCode;
    public final SNSSubtitle2TextView viewSubtitle;
    public final SNSH1TextView viewTitle;

    public VerificationCodeBinding(ConstraintLayout rootView, SNSSubtitle2TextView otpError, SNSPinView pinCode, SNSLinkButton resendVerificationCode, SNSSubtitle2TextView viewSubtitle, SNSH1TextView viewTitle) {
        this.rootView = rootView;
        this.otpError = otpError;
        this.pinCode = pinCode;
        this.resendVerificationCode = resendVerificationCode;
        this.viewSubtitle = viewSubtitle;
        this.viewTitle = viewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static VerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_verify_code2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static VerificationCodeBinding bind(View rootView) {
        int id = 0;
        id = R.id.sns_otp_error;
        SNSSubtitle2TextView otpError = ViewBindings.findChildViewById(rootView, id);
        if (otpError == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_pin_code;
        SNSPinView pinCode = ViewBindings.findChildViewById(rootView, id);
        if (pinCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_resend_verification_code;
        SNSLinkButton resendVerificationCode = ViewBindings.findChildViewById(rootView, id);
        if (resendVerificationCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_subtitle;
        SNSSubtitle2TextView viewSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (viewSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_title;
        SNSH1TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
        if (viewTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new VerificationCodeBinding((ConstraintLayout) rootView, otpError, pinCode, resendVerificationCode, viewSubtitle, viewTitle);
    }
}
