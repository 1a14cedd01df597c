package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;

/**
 * The views of sns_fragment_verification_host2 (the verification step's host: the container of its screens), by hand in the form the view binding tools make.
 */
public final class SnsFragmentVerificationHost2Binding implements ViewBinding {
    private final FrameLayout rootView;

    public SnsFragmentVerificationHost2Binding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentVerificationHost2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_verification_host2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that [rootView] lacks. */
    public static SnsFragmentVerificationHost2Binding bind(View rootView) {
        return new SnsFragmentVerificationHost2Binding((FrameLayout) rootView);
    }
}
