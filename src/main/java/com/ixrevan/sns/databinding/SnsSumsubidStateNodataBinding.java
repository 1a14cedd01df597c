package com.ixrevan.sns.databinding;

import android.view.ViewGroup;

import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/** The views of sns_sumsubid_state_nodata (a page of text), by hand in the form the view binding tools make. */
public final class SnsSumsubidStateNodataBinding {
    public final ViewGroup root;
    public final SNSSubtitle2TextView subtitle;
    public final SNSH1TextView title;

    public SnsSumsubidStateNodataBinding(ViewGroup root, SNSSubtitle2TextView subtitle, SNSH1TextView title) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }
}
