package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/**
 * The views of sns_simple_picker_item (an item of the simple picker, a text that is its own root), by hand in the
 * form the view binding tools make.
 */
public final class SnsSimplePickerItemBinding implements ViewBinding {
    public final SNSSubtitle2TextView root;
    public final SNSSubtitle2TextView label;

    public SnsSimplePickerItemBinding(SNSSubtitle2TextView root, SNSSubtitle2TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public SNSSubtitle2TextView getRoot() {
        return this.root;
    }
}
