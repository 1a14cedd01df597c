package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/**
 * The views of sns_fragment_restrictions (the restrictions screen), by hand in the form the view binding tools make.
 */
public final class SnsFragmentRestrictionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SNSImageView snsErrorIcon;
    public final SNSH1TextView snsErrorTitle;
    public final SNSSubtitle2TextView snsErrorSubtitle;
    public final SNSPrimaryButton snsPrimaryButton;

    private SnsFragmentRestrictionsBinding(LinearLayout rootView, SNSImageView snsErrorIcon, SNSH1TextView snsErrorTitle, SNSSubtitle2TextView snsErrorSubtitle, SNSPrimaryButton snsPrimaryButton) {
        this.rootView = rootView;
        this.snsErrorIcon = snsErrorIcon;
        this.snsErrorTitle = snsErrorTitle;
        this.snsErrorSubtitle = snsErrorSubtitle;
        this.snsPrimaryButton = snsPrimaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentRestrictionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_restrictions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnsFragmentRestrictionsBinding bind(View rootView) {
        return new SnsFragmentRestrictionsBinding((LinearLayout) rootView, rootView.findViewById(R.id.sns_error_icon),
                rootView.findViewById(R.id.sns_error_title), rootView.findViewById(R.id.sns_error_subtitle),
                rootView.findViewById(R.id.sns_primary_button));
    }
}
