/*
 * Binds a checkbox document row. It shows the item's title and subtitle, mirrors the item's
 * checked flag on the checkbox, and writes user toggles back into that same item. Only a change to
 * checked is passed on, through the function given at construction, together with the holder's
 * current adapter position. Unchecking just updates the item.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder;
import com.ixrevan.sns.databinding.SnsSumsubidAdapterItemCheckboxBinding;
import com.ixrevan.sns.internal.features.presentation.sumsubid.CheckboxDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SNSSumsubIdDocumentItem;

public final class CheckboxViewHolder extends BindingViewHolder {

    public static final int viewType = 0;

    public final SnsSumsubidAdapterItemCheckboxBinding binding;

    /**
     * Callback bound to the owning DocumentsAdapter that receives the (position, item) pair; the
     * adapter supplies it when it creates the holder.
     */
    public final CheckboxItemCheckedFunction onItemChecked;

    public CheckboxViewHolder(ConstraintLayout constraintLayout, CheckboxItemCheckedFunction checkboxItemCheckedFunction) {
        super(constraintLayout);
        this.onItemChecked = checkboxItemCheckedFunction;
        this.binding = SnsSumsubidAdapterItemCheckboxBinding.bind(constraintLayout);
    }

    /**
     * The item is the one captured at bind time. Example: ticking the row at position 4 sets
     * checked to true and calls onItemChecked with 4; unticking it sets checked to false and calls
     * nothing.
     */
    public static final void onCheckedChanged(SNSSumsubIdDocumentItem item, CheckboxViewHolder checkboxViewHolder, CompoundButton compoundButton, boolean isChecked) {
        CheckboxDocumentItem checkboxItem = (CheckboxDocumentItem) item;
        checkboxItem.checked = isChecked;
        if (isChecked) {
            checkboxViewHolder.onItemChecked.invoke(Integer.valueOf(checkboxViewHolder.getAdapterPosition()), checkboxItem);
        }
    }

    public final void bindItem(SNSSumsubIdDocumentItem item) {
        // Items of other types are ignored, so the views keep whatever they last showed.
        if (!(item instanceof CheckboxDocumentItem)) {
            return;
        }
        CheckboxDocumentItem checkboxItem = (CheckboxDocumentItem) item;
        this.binding.title.setText(checkboxItem.title);
        this.binding.subtitle.setText(checkboxItem.subtitle);
        CompoundButton checkbox = this.binding.checkbox;
        // Detaching the listener first stops setChecked from firing the previous binding's
        // listener, which would write this state into the old item and report a check the user
        // never made.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(checkboxItem.checked);
        checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(checkboxItem, this, compoundButton, isChecked));
    }

    @Override // com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder
    public final void bind(Object obj, int i) {
        // The int argument, which the adapter fills with the list size, is not used here.
        bindItem((SNSSumsubIdDocumentItem) obj);
    }
}
