package com.ixrevan.sns.databinding;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrevan.sns.core.widget.SNSCheckBox;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextView;

/** The views of sns_sumsubid_state_agreements (the consent page; SumsubIdRenderer binds it), by hand in the form the view binding tools make. */
public final class SnsSumsubidStateAgreementsBinding {
    public final ViewGroup root;
    public final SNSCheckBox consentCheckBox;
    public final SNSTextView agreementText;
    public final SNSSubtitle2TextView subtitle;
    public final ImageView instantIcon;
    public final ImageView successIcon;
    public final ImageView lockIcon;
    public final SNSSubtitle2TextView firstFeatureText;
    public final SNSSubtitle2TextView secondFeatureText;
    public final SNSSubtitle2TextView thirdFeatureText;
    public final SNSTextView consentText;
    public final SNSH1TextView title;

    public SnsSumsubidStateAgreementsBinding(ViewGroup root, SNSCheckBox consentCheckBox, SNSTextView agreementText, SNSSubtitle2TextView subtitle, ImageView instantIcon, ImageView successIcon, ImageView lockIcon, SNSSubtitle2TextView firstFeatureText, SNSSubtitle2TextView secondFeatureText, SNSSubtitle2TextView thirdFeatureText, SNSTextView consentText, SNSH1TextView title) {
        this.root = root;
        this.consentCheckBox = consentCheckBox;
        this.agreementText = agreementText;
        this.subtitle = subtitle;
        this.instantIcon = instantIcon;
        this.successIcon = successIcon;
        this.lockIcon = lockIcon;
        this.firstFeatureText = firstFeatureText;
        this.secondFeatureText = secondFeatureText;
        this.thirdFeatureText = thirdFeatureText;
        this.consentText = consentText;
        this.title = title;
    }
}
