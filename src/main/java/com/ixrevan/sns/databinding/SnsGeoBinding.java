package com.ixrevan.sns.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBackgroundView;
import com.ixrevan.sns.core.widget.SNSDividerWithTextView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/** The views of sns_fragment_geo (the geo step's screen), by hand in the form the view binding tools make. */
public final class SnsGeoBinding implements ViewBinding {
    private final SNSBackgroundView rootView;
    public final FrameLayout snsFormPlaceholder;
    public final SNSImageView snsIcon;
    public final SNSPrimaryButton snsPrimaryButton;
    public final SNSSecondaryButton snsSecondaryButton;
    public final SNSSubtitle2TextView snsSubtitle;
    public final SNSSubtitle2TextView snsSubtitle2;
    public final SNSDividerWithTextView snsSubtitleDivider;
    public final SNSH1TextView snsTitle;

    public SnsGeoBinding(SNSBackgroundView rootView, FrameLayout snsFormPlaceholder, SNSImageView snsIcon, SNSPrimaryButton snsPrimaryButton,
            SNSSecondaryButton snsSecondaryButton, SNSSubtitle2TextView snsSubtitle, SNSSubtitle2TextView snsSubtitle2,
            SNSDividerWithTextView snsSubtitleDivider, SNSH1TextView snsTitle) {
        this.rootView = rootView;
        this.snsFormPlaceholder = snsFormPlaceholder;
        this.snsIcon = snsIcon;
        this.snsPrimaryButton = snsPrimaryButton;
        this.snsSecondaryButton = snsSecondaryButton;
        this.snsSubtitle = snsSubtitle;
        this.snsSubtitle2 = snsSubtitle2;
        this.snsSubtitleDivider = snsSubtitleDivider;
        this.snsTitle = snsTitle;
    }

    @Override
    public SNSBackgroundView getRoot() {
        return this.rootView;
    }
}
