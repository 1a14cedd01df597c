/*
 * Function object that inflates the agreements layout into a given parent and returns a binding
 * holding its child views. The constructor passes arity 2, the binding class and the inflate
 * signature to FunctionRef, and INSTANCE lets callers pass it wherever a two-argument inflater
 * function is expected. invoke inflates with the parent as root, then looks up each required child
 * by id in a fixed order, and the first missing one fails with its resource name. A null parent
 * fails before anything is inflated.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCheckBox;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextView;
import com.ixrevan.sns.databinding.SnsSumsubidStateAgreementsBinding;

import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AgreementsBindingInflater extends FunctionReferenceImpl implements Function2 {
    /**
     * Holds no fields, so this single instance can serve every caller.
     */
    public static final AgreementsBindingInflater INSTANCE = new AgreementsBindingInflater();

    public AgreementsBindingInflater() {
        super(2, SnsSumsubidStateAgreementsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/ixrevan/sns/databinding/SnsSumsubidStateAgreementsBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        if (viewGroup != null) {
            // The two-argument inflate attaches the layout's views to viewGroup, which is why
            // children are searched inside viewGroup and the parent itself becomes the binding
            // root.
            layoutInflater.inflate(R.layout.sns_sumsubid_state_agreements, viewGroup);
            // i always holds the id currently being looked up, so after a failed lookup it names
            // the missing view in the error message; the lookup order therefore decides which id
            // is reported when several views are missing.
            int i = R.id.sns_checkbox_user_consent;
            SNSCheckBox sNSCheckBox = (SNSCheckBox) ViewBindings.findChildViewById(viewGroup, i);
            if (sNSCheckBox != null) {
                i = R.id.sns_checkgroup;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewGroup, i);
                if (constraintLayout != null) {
                    i = R.id.sns_divider;
                    View materialDivider = (View) ViewBindings.findChildViewById(viewGroup, i);
                    if (materialDivider != null) {
                        i = R.id.sns_footer;
                        SNSTextView sNSTextView = (SNSTextView) ViewBindings.findChildViewById(viewGroup, i);
                        if (sNSTextView != null) {
                            i = R.id.sns_subtitle;
                            SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(viewGroup, i);
                            if (sNSSubtitle2TextView != null) {
                                i = R.id.sns_sumsubid_benefit_icon_instantly;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, i);
                                if (imageView != null) {
                                    i = R.id.sns_sumsubid_benefit_icon_optionally;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewGroup, i);
                                    if (imageView2 != null) {
                                        i = R.id.sns_sumsubid_benefit_icon_securely;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewGroup, i);
                                        if (imageView3 != null) {
                                            i = R.id.sns_sumsubid_benefit_title_instantly;
                                            SNSSubtitle2TextView sNSSubtitle2TextView2 = (SNSSubtitle2TextView) ViewBindings.findChildViewById(viewGroup, i);
                                            if (sNSSubtitle2TextView2 != null) {
                                                i = R.id.sns_sumsubid_benefit_title_optionally;
                                                SNSSubtitle2TextView sNSSubtitle2TextView3 = (SNSSubtitle2TextView) ViewBindings.findChildViewById(viewGroup, i);
                                                if (sNSSubtitle2TextView3 != null) {
                                                    i = R.id.sns_sumsubid_benefit_title_securely;
                                                    SNSSubtitle2TextView sNSSubtitle2TextView4 = (SNSSubtitle2TextView) ViewBindings.findChildViewById(viewGroup, i);
                                                    if (sNSSubtitle2TextView4 != null) {
                                                        i = R.id.sns_text_user_consent;
                                                        SNSTextView sNSTextView2 = (SNSTextView) ViewBindings.findChildViewById(viewGroup, i);
                                                        if (sNSTextView2 != null) {
                                                            i = R.id.sns_title;
                                                            SNSH1TextView sNSH1TextView = (SNSH1TextView) ViewBindings.findChildViewById(viewGroup, i);
                                                            if (sNSH1TextView != null) {
                                                                // Constructor arguments are positional, so the order
                                                                // here must match the binding's field order exactly,
                                                                // or views of the same type, such as the three
                                                                // benefit titles, would be swapped without any type
                                                                // error.
                                                                return new SnsSumsubidStateAgreementsBinding(viewGroup, sNSCheckBox, sNSTextView, sNSSubtitle2TextView, imageView, imageView2, imageView3, sNSSubtitle2TextView2, sNSSubtitle2TextView3, sNSSubtitle2TextView4, sNSTextView2, sNSH1TextView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null; getResourceName turns the stored id into its
            // full resource name, so a missing title reports a name ending in sns_title.
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
        }
        // A null parent fails at once, because this layout needs a root to attach to and to
        // search.
        throw new NullPointerException("parent");
    }
}
