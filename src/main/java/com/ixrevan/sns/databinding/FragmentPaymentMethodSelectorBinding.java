package com.ixrevan.sns.databinding;

import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;

/**
 * The views of sns_fragment_payment_method_selector (the payment method selector), by hand in the form the view
 * binding tools make; the screen looks its views up itself.
 */
public final class FragmentPaymentMethodSelectorBinding implements ViewBinding {
    private final SNSBackgroundConstraintLayout rootView;
    public final SNSPrimaryButton continueButton;
    public final RadioGroup radioGroup;
    public final SNSSubtitle1TextView sectionHeader;
    public final SNSH1TextView title;

    public FragmentPaymentMethodSelectorBinding(SNSBackgroundConstraintLayout rootView, SNSPrimaryButton continueButton, RadioGroup radioGroup, SNSSubtitle1TextView sectionHeader, SNSH1TextView title) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.radioGroup = radioGroup;
        this.sectionHeader = sectionHeader;
        this.title = title;
    }

    @Override
    public SNSBackgroundConstraintLayout getRoot() {
        return this.rootView;
    }
}
