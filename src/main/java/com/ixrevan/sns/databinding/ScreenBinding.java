package com.ixrevan.sns.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSToolbarView;

/** The views of sns_fragment_sumsub_id (the reusable-identity screen: the toolbar, the page's content and the two buttons), by hand in the form the view binding tools make. */
public final class ScreenBinding {
    public final View root;
    public final ViewGroup content;
    public final SNSPrimaryButton primaryButton;
    public final SNSSecondaryButton secondaryButton;
    public final SNSToolbarView toolbar;

    public ScreenBinding(View root, ViewGroup content, SNSPrimaryButton primaryButton, SNSSecondaryButton secondaryButton, SNSToolbarView toolbar) {
        this.root = root;
        this.content = content;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    public static ScreenBinding bind(View root) {
        return new ScreenBinding(root, required(root, R.id.sns_content), required(root, R.id.sns_primary_button), required(root, R.id.sns_secondary_button), required(root, R.id.sns_toolbar));
    }

    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
