package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSImageView;

/**
 * The views of sns_poa_examples_bottom_sheet_title (a section heading of the examples sheet), by hand in the form the view binding tools make.
 */
public final class SnsPoaExamplesBottomSheetTitleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SNSImageView snsImage;
    public final SNSH1TextView snsTitle;

    public SnsPoaExamplesBottomSheetTitleBinding(LinearLayout rootView, SNSImageView snsImage, SNSH1TextView snsTitle) {
        this.rootView = rootView;
        this.snsImage = snsImage;
        this.snsTitle = snsTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnsPoaExamplesBottomSheetTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_poa_examples_bottom_sheet_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static SnsPoaExamplesBottomSheetTitleBinding bind(View rootView) {
        SNSImageView snsImage = required(rootView, R.id.sns_image);
        SNSH1TextView snsTitle = required(rootView, R.id.sns_title);
        return new SnsPoaExamplesBottomSheetTitleBinding((LinearLayout) rootView, snsImage, snsTitle);
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
