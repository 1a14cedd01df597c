package com.ixrevan.sns.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBackgroundView;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;
import com.ixrevan.sns.core.widget.SNSFileItemView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/**
 * The views of sns_fragment_bank_card_upload (the bank card upload screen), by hand in the form the view binding
 * tools make; the screen looks its views up itself.
 */
public final class BankCardUploadBinding implements ViewBinding {
    private final SNSBackgroundView rootView;
    public final SNSCommonBottomSheetView bottomSheet;
    public final SNSSubtitle2TextView body;
    public final SNSCaptionTextView disclaimer;
    public final SNSFileItemView file1;
    public final SNSFileItemView file2;
    public final SNSCaptionTextView formatsText;
    public final SNSPrimaryButton primaryButton;
    public final ScrollView scroller;
    public final SNSSubtitle2TextView subtitle;
    public final SNSH1TextView title;

    public BankCardUploadBinding(SNSBackgroundView rootView, SNSCommonBottomSheetView bottomSheet, SNSSubtitle2TextView body, SNSCaptionTextView disclaimer, SNSFileItemView file1, SNSFileItemView file2, SNSCaptionTextView formatsText, SNSPrimaryButton primaryButton, ScrollView scroller, SNSSubtitle2TextView subtitle, SNSH1TextView title) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.body = body;
        this.disclaimer = disclaimer;
        this.file1 = file1;
        this.file2 = file2;
        this.formatsText = formatsText;
        this.primaryButton = primaryButton;
        this.scroller = scroller;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public SNSBackgroundView getRoot() {
        return this.rootView;
    }
}
