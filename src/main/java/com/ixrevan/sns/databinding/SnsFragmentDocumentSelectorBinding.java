package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;

/**
 * The views of sns_fragment_document_selector (the document selector), by hand in the form the view binding tools make.
 */
public final class SnsFragmentDocumentSelectorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SNSH1TextView snsTitle;
    public final TextView snsCountry;
    public final RadioGroup snsDocuments;
    public final TextView snsSubtitle;
    public final TextView snsFooter;
    public final SNSPrimaryButton snsPrimaryButton;

    private SnsFragmentDocumentSelectorBinding(LinearLayout rootView, SNSH1TextView snsTitle, TextView snsCountry, RadioGroup snsDocuments, TextView snsSubtitle, TextView snsFooter, SNSPrimaryButton snsPrimaryButton) {
        this.rootView = rootView;
        this.snsTitle = snsTitle;
        this.snsCountry = snsCountry;
        this.snsDocuments = snsDocuments;
        this.snsSubtitle = snsSubtitle;
        this.snsFooter = snsFooter;
        this.snsPrimaryButton = snsPrimaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentDocumentSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_document_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnsFragmentDocumentSelectorBinding bind(View rootView) {
        return new SnsFragmentDocumentSelectorBinding((LinearLayout) rootView, rootView.findViewById(R.id.sns_title),
                rootView.findViewById(R.id.sns_country), rootView.findViewById(R.id.sns_documents), rootView.findViewById(R.id.sns_subtitle),
                rootView.findViewById(R.id.sns_footer), rootView.findViewById(R.id.sns_primary_button));
    }
}
