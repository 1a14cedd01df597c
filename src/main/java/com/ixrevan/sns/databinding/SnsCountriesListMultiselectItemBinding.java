package com.ixrevan.sns.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSCheckBox;
import com.ixrevan.sns.core.widget.SNSFlagView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

/**
 * The views of sns_countries_list_multiselect_item (a country of the picker), by hand in the form the view binding tools make.
 */
public final class SnsCountriesListMultiselectItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SNSFlagView icon;
    public final SNSCheckBox snsCheckbox;
    public final SNSSubtitle2TextView text1;

    public SnsCountriesListMultiselectItemBinding(ConstraintLayout rootView, SNSFlagView icon, SNSCheckBox snsCheckbox, SNSSubtitle2TextView text1) {
        this.rootView = rootView;
        this.icon = icon;
        this.snsCheckbox = snsCheckbox;
        this.text1 = text1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
