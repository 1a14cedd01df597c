package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/**
 * The views of sns_fragment_verification_status2 (the verification's status screen), by hand in the form the view binding tools make.
 */
public final class SnsFragmentVerificationStatus2Binding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SNSPrimaryButton snsPrimaryButton;
    public final SNSSubtitle2TextView snsStatusComment;
    public final SNSImageView snsStatusIcon;

    public SnsFragmentVerificationStatus2Binding(ConstraintLayout rootView, SNSPrimaryButton snsPrimaryButton, SNSSubtitle2TextView snsStatusComment, SNSImageView snsStatusIcon) {
        this.rootView = rootView;
        this.snsPrimaryButton = snsPrimaryButton;
        this.snsStatusComment = snsStatusComment;
        this.snsStatusIcon = snsStatusIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentVerificationStatus2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_verification_status2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static SnsFragmentVerificationStatus2Binding bind(View rootView) {
        int id = 0;
        id = R.id.sns_primary_button;
        SNSPrimaryButton snsPrimaryButton = ViewBindings.findChildViewById(rootView, id);
        if (snsPrimaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_status_comment;
        SNSSubtitle2TextView snsStatusComment = ViewBindings.findChildViewById(rootView, id);
        if (snsStatusComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sns_status_icon;
        SNSImageView snsStatusIcon = ViewBindings.findChildViewById(rootView, id);
        if (snsStatusIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new SnsFragmentVerificationStatus2Binding((ConstraintLayout) rootView, snsPrimaryButton, snsStatusComment, snsStatusIcon);
    }
}
