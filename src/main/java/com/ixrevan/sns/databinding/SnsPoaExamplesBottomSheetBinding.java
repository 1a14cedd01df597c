package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;

/**
 * The views of sns_poa_examples_bottom_sheet (the proof-of-address examples sheet), by hand in the form the view binding tools make.
 */
public final class SnsPoaExamplesBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SNSPrimaryButton snsPoaExamplesButton;
    public final LinearLayout snsPoaExamplesScrollerContent;

    public SnsPoaExamplesBottomSheetBinding(LinearLayout rootView, SNSPrimaryButton snsPoaExamplesButton, LinearLayout snsPoaExamplesScrollerContent) {
        this.rootView = rootView;
        this.snsPoaExamplesButton = snsPoaExamplesButton;
        this.snsPoaExamplesScrollerContent = snsPoaExamplesScrollerContent;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnsPoaExamplesBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_poa_examples_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static SnsPoaExamplesBottomSheetBinding bind(View rootView) {
        SNSPrimaryButton snsPoaExamplesButton = required(rootView, R.id.sns_poa_examples_button);
        LinearLayout snsPoaExamplesScrollerContent = required(rootView, R.id.sns_poa_examples_scroller_content);
        return new SnsPoaExamplesBottomSheetBinding((LinearLayout) rootView, snsPoaExamplesButton, snsPoaExamplesScrollerContent);
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
