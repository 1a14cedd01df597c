package com.ixrevan.sns.databinding;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.core.widget.SNSCaptionTextView;

/** The views of sns_sumsubid_state_documents (the documents list), by hand in the form the view binding tools make. */
public final class SnsSumsubidStateDocumentsBinding {
    public final ViewGroup root;
    public final RecyclerView recyclerView;
    public final SNSCaptionTextView title;

    public SnsSumsubidStateDocumentsBinding(ViewGroup root, RecyclerView recyclerView, SNSCaptionTextView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
