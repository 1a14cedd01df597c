package com.ixrevan.sns.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;

/** The views of sns_sumsubid_adapter_item_section (a section of the documents list), by hand in the form the view binding tools make. */
public final class SnsSumsubidAdapterItemSectionBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final SNSSubtitle1TextView title;

    public SnsSumsubidAdapterItemSectionBinding(LinearLayout root, ImageView icon, SNSSubtitle1TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
}
