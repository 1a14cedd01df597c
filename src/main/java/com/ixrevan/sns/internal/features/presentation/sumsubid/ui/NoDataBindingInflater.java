/*
 * Inflates the no-data layout into the given parent and binds its subtitle and title views. It
 * fails with the missing view's resource name, or with "parent" when no parent is given.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.databinding.SnsSumsubidStateNodataBinding;

import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NoDataBindingInflater extends FunctionReferenceImpl implements Function2 {
    public static final NoDataBindingInflater INSTANCE = new NoDataBindingInflater();

    public NoDataBindingInflater() {
        super(2, SnsSumsubidStateNodataBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/ixrevan/sns/databinding/SnsSumsubidStateNodataBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        if (viewGroup != null) {
            // Attaching to viewGroup makes the parent both the binding root and the place where
            // children are searched.
            layoutInflater.inflate(R.layout.sns_sumsubid_state_nodata, viewGroup);
            // The subtitle is checked before the title, so when both are missing the error names
            // the subtitle's id.
            int i = R.id.sns_subtitle;
            SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(viewGroup, i);
            if (sNSSubtitle2TextView != null) {
                i = R.id.sns_title;
                SNSH1TextView sNSH1TextView = (SNSH1TextView) ViewBindings.findChildViewById(viewGroup, i);
                if (sNSH1TextView != null) {
                    return new SnsSumsubidStateNodataBinding(viewGroup, sNSSubtitle2TextView, sNSH1TextView);
                }
            }
            // At this point i holds whichever id failed to resolve.
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
        }
        // Checked before inflating, so nothing is added to any view tree when the parent is
        // absent.
        throw new NullPointerException("parent");
    }
}
