package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSLinkButton;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/**
 * The views of sns_fragment_poa (the proof-of-address upload screen), by hand in the form the view binding tools make.
 */
public final class SnsFragmentPoaBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SNSCommonBottomSheetView snsPoaBottomSheet;
    public final SNSH1TextView snsTitle;
    public final SNSSubtitle2TextView snsSubtitle;
    public final ScrollView snsScroller;
    public final ProgressBar snsFormPlaceholder;
    public final SNSSubtitle2TextView snsExampleTitle;
    public final LinearLayout snsExamplesLayout;
    public final SNSLinkButton snsExampleMore;
    public final SNSPrimaryButton snsPrimaryButton;
    public final SNSSubtitle2TextView snsFileFormatsTextView;
    public final LinearLayout snsFile1;
    public final LinearLayout snsFile2;

    public SnsFragmentPoaBinding(FrameLayout rootView, SNSCommonBottomSheetView snsPoaBottomSheet, SNSH1TextView snsTitle, SNSSubtitle2TextView snsSubtitle, ScrollView snsScroller, ProgressBar snsFormPlaceholder, SNSSubtitle2TextView snsExampleTitle, LinearLayout snsExamplesLayout, SNSLinkButton snsExampleMore, SNSPrimaryButton snsPrimaryButton, SNSSubtitle2TextView snsFileFormatsTextView, LinearLayout snsFile1, LinearLayout snsFile2) {
        this.rootView = rootView;
        this.snsPoaBottomSheet = snsPoaBottomSheet;
        this.snsTitle = snsTitle;
        this.snsSubtitle = snsSubtitle;
        this.snsScroller = snsScroller;
        this.snsFormPlaceholder = snsFormPlaceholder;
        this.snsExampleTitle = snsExampleTitle;
        this.snsExamplesLayout = snsExamplesLayout;
        this.snsExampleMore = snsExampleMore;
        this.snsPrimaryButton = snsPrimaryButton;
        this.snsFileFormatsTextView = snsFileFormatsTextView;
        this.snsFile1 = snsFile1;
        this.snsFile2 = snsFile2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentPoaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_poa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static SnsFragmentPoaBinding bind(View rootView) {
        SNSCommonBottomSheetView snsPoaBottomSheet = required(rootView, R.id.sns_poa_bottom_sheet);
        SNSH1TextView snsTitle = required(rootView, R.id.sns_title);
        SNSSubtitle2TextView snsSubtitle = required(rootView, R.id.sns_subtitle);
        ScrollView snsScroller = required(rootView, R.id.sns_scroller);
        ProgressBar snsFormPlaceholder = required(rootView, R.id.sns_form_placeholder);
        SNSSubtitle2TextView snsExampleTitle = required(rootView, R.id.sns_example_title);
        LinearLayout snsExamplesLayout = required(rootView, R.id.sns_examples_layout);
        SNSLinkButton snsExampleMore = required(rootView, R.id.sns_example_more);
        SNSPrimaryButton snsPrimaryButton = required(rootView, R.id.sns_primary_button);
        SNSSubtitle2TextView snsFileFormatsTextView = required(rootView, R.id.sns_file_formats_text_view);
        LinearLayout snsFile1 = required(rootView, R.id.sns_file1);
        LinearLayout snsFile2 = required(rootView, R.id.sns_file2);
        return new SnsFragmentPoaBinding((FrameLayout) rootView, snsPoaBottomSheet, snsTitle, snsSubtitle, snsScroller, snsFormPlaceholder, snsExampleTitle, snsExamplesLayout, snsExampleMore, snsPrimaryButton, snsFileFormatsTextView, snsFile1, snsFile2);
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
