/*
 * Inflates the documents layout into the given parent and binds its list and caption views. It
 * attaches the layout to the parent, then looks the children up in order, failing with the
 * resource name of the first missing child, or with "parent" when no parent is given.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.databinding.SnsSumsubidStateDocumentsBinding;

import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DocumentsBindingInflater extends FunctionReferenceImpl implements Function2 {
    public static final DocumentsBindingInflater INSTANCE = new DocumentsBindingInflater();

    public DocumentsBindingInflater() {
        super(2, SnsSumsubidStateDocumentsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/ixrevan/sns/databinding/SnsSumsubidStateDocumentsBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.sns_sumsubid_state_documents, viewGroup);
            // The list is checked first, so when both children are missing the error names
            // sns_list.
            int i = R.id.sns_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewGroup, i);
            if (recyclerView != null) {
                i = R.id.sns_text;
                SNSCaptionTextView sNSCaptionTextView = (SNSCaptionTextView) ViewBindings.findChildViewById(viewGroup, i);
                if (sNSCaptionTextView != null) {
                    // The parent is the binding root because the layout's views were attached
                    // directly to it.
                    return new SnsSumsubidStateDocumentsBinding(viewGroup, recyclerView, sNSCaptionTextView);
                }
            }
            // When this runs, i still holds the id of the lookup that failed.
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }
}
