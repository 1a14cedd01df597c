package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/**
 * The views of sns_fragment_agreement_selector (the agreement screen), by hand in the form the view binding tools make.
 */
public final class SnsFragmentAgreementSelectorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SNSH1TextView snsTitle;
    public final SNSSubtitle2TextView snsSubtitle;
    public final RadioGroup snsCountries;
    public final TextView snsAgreementText;
    public final SNSPrimaryButton snsPrimaryButton;

    private SnsFragmentAgreementSelectorBinding(LinearLayout rootView, SNSH1TextView snsTitle, SNSSubtitle2TextView snsSubtitle, RadioGroup snsCountries, TextView snsAgreementText, SNSPrimaryButton snsPrimaryButton) {
        this.rootView = rootView;
        this.snsTitle = snsTitle;
        this.snsSubtitle = snsSubtitle;
        this.snsCountries = snsCountries;
        this.snsAgreementText = snsAgreementText;
        this.snsPrimaryButton = snsPrimaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentAgreementSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_agreement_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnsFragmentAgreementSelectorBinding bind(View rootView) {
        return new SnsFragmentAgreementSelectorBinding((LinearLayout) rootView, rootView.findViewById(R.id.sns_title),
                rootView.findViewById(R.id.sns_subtitle), rootView.findViewById(R.id.sns_countries),
                rootView.findViewById(R.id.sns_agreement_text), rootView.findViewById(R.id.sns_primary_button));
    }
}
