package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;

/**
 * The views of sns_fragment_video_ident_enter_phone (the video ident's phone number) that its screen
 * keeps, by hand in the form the view binding tools make; EnterPhoneFragment looks them up.
 */
public final class FragmentVideoIdentEnterPhoneBinding implements ViewBinding {
    private final SNSBackgroundConstraintLayout rootView;
    public final SNSTextInputEditText phoneInput;
    public final SNSPrimaryButton primaryButton;
    public final SNSSubtitle2TextView subtitle;
    public final SNSH1TextView title;

    public FragmentVideoIdentEnterPhoneBinding(SNSBackgroundConstraintLayout rootView, SNSTextInputEditText phoneInput, SNSPrimaryButton primaryButton, SNSSubtitle2TextView subtitle, SNSH1TextView title) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public SNSBackgroundConstraintLayout getRoot() {
        return this.rootView;
    }
}
