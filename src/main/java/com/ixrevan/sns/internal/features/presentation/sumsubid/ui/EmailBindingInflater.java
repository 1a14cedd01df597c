/*
 * Inflates the email-entry layout into the given parent and returns a binding for the input
 * layout, its edit field, the subtitle and the title. Lookups run in a fixed order and stop at the
 * first missing view, whose resource name goes into the failure message. A null parent fails with
 * "parent" before anything is inflated.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;
import com.ixrevan.sns.databinding.SnsSumsubidStateEmailBinding;

import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmailBindingInflater extends FunctionReferenceImpl implements Function2 {
    public static final EmailBindingInflater INSTANCE = new EmailBindingInflater();

    public EmailBindingInflater() {
        super(2, SnsSumsubidStateEmailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/ixrevan/sns/databinding/SnsSumsubidStateEmailBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        if (viewGroup != null) {
            // Inflating with a root attaches the views to viewGroup, so the lookups below search
            // the parent directly.
            layoutInflater.inflate(R.layout.sns_sumsubid_state_email, viewGroup);
            int i = R.id.sns_email;
            SNSTextInputLayout sNSTextInputLayout = (SNSTextInputLayout) ViewBindings.findChildViewById(viewGroup, i);
            if (sNSTextInputLayout != null) {
                i = R.id.sns_email_id;
                SNSTextInputEditText sNSTextInputEditText = (SNSTextInputEditText) ViewBindings.findChildViewById(viewGroup, i);
                if (sNSTextInputEditText != null) {
                    i = R.id.sns_subtitle;
                    SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(viewGroup, i);
                    if (sNSSubtitle2TextView != null) {
                        i = R.id.sns_title;
                        SNSH1TextView sNSH1TextView = (SNSH1TextView) ViewBindings.findChildViewById(viewGroup, i);
                        if (sNSH1TextView != null) {
                            // Arguments are positional: root, input layout, edit field, subtitle
                            // and title, in the binding's field order.
                            return new SnsSumsubidStateEmailBinding(viewGroup, sNSTextInputLayout, sNSTextInputEditText, sNSSubtitle2TextView, sNSH1TextView);
                        }
                    }
                }
            }
            // Reached with i set to the id that was not found; for example, a layout without a
            // title reports the resource name of sns_title.
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }
}
