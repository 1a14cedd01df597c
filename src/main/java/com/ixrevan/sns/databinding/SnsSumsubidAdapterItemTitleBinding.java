package com.ixrevan.sns.databinding;

import android.widget.LinearLayout;

import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/** The views of sns_sumsubid_adapter_item_title (the documents list's heading), by hand in the form the view binding tools make. */
public final class SnsSumsubidAdapterItemTitleBinding {
    public final LinearLayout root;
    public final SNSSubtitle2TextView subtitle;
    public final SNSH1TextView title;

    public SnsSumsubidAdapterItemTitleBinding(LinearLayout root, SNSSubtitle2TextView subtitle, SNSH1TextView title) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }
}
