package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;

/**
 * The views of sns_poa_examples_bottom_sheet_item (a line of the examples sheet), by hand in the form the view binding tools make.
 */
public final class SnsPoaExamplesBottomSheetItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView snsTitle;
    public final TextView snsSubtitle;
    public final TextView snsText;

    public SnsPoaExamplesBottomSheetItemBinding(LinearLayout rootView, TextView snsTitle, TextView snsSubtitle, TextView snsText) {
        this.rootView = rootView;
        this.snsTitle = snsTitle;
        this.snsSubtitle = snsSubtitle;
        this.snsText = snsText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnsPoaExamplesBottomSheetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_poa_examples_bottom_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static SnsPoaExamplesBottomSheetItemBinding bind(View rootView) {
        TextView snsTitle = required(rootView, R.id.sns_title);
        TextView snsSubtitle = required(rootView, R.id.sns_subtitle);
        TextView snsText = required(rootView, R.id.sns_text);
        return new SnsPoaExamplesBottomSheetItemBinding((LinearLayout) rootView, snsTitle, snsSubtitle, snsText);
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
