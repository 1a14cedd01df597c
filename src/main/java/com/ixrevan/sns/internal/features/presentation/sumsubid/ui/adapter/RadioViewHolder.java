/*
 * Binds a radio row: title, subtitle, checked state and an optional icon, all from a radio
 * document item. Unlike the checkbox row, it does not store the new state itself. It reports a
 * check with its adapter position, and DocumentsAdapter.onItemChecked sets the checked flags for
 * the whole group. Unchecking is never reported.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder;
import com.ixrevan.sns.databinding.SnsSumsubidAdapterItemRadioButtonBinding;
import com.ixrevan.sns.internal.core.common.ViewUtils;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.features.presentation.sumsubid.RadioDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SNSSumsubIdDocumentItem;

public final class RadioViewHolder extends BindingViewHolder {

    public final SnsSumsubidAdapterItemRadioButtonBinding binding;

    /**
     * Callback bound to the adapter and supplied when the holder is created.
     */
    public final RadioItemCheckedFunction onItemChecked;

    public static final int viewType = 0;

    public RadioViewHolder(ConstraintLayout constraintLayout, RadioItemCheckedFunction radioItemCheckedFunction) {
        super(constraintLayout);
        this.onItemChecked = radioItemCheckedFunction;
        this.binding = SnsSumsubidAdapterItemRadioButtonBinding.bind(constraintLayout);
    }

    public static final void onCheckedChanged(RadioViewHolder radioViewHolder, SNSSumsubIdDocumentItem item, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The position is read at click time, so it reflects moves made since bind.
            // RecyclerView returns NO_POSITION (-1) for a row no longer in the adapter; in that
            // case onItemChecked matches no group position and unchecks every row in the group.
            radioViewHolder.onItemChecked.invoke(Integer.valueOf(radioViewHolder.getAdapterPosition()), item);
        }
    }

    public final void bindItem(SNSSumsubIdDocumentItem item) {
        if (!(item instanceof RadioDocumentItem)) {
            return;
        }
        RadioDocumentItem radioItem = (RadioDocumentItem) item;
        ViewUtils.bindText(this.binding.title, radioItem.title);
        ViewUtils.bindText(this.binding.subtitle, radioItem.subtitle);
        CompoundButton radioButton = this.binding.radioButton;
        // Detaching the listener first stops setChecked, when it restores the item's state, from
        // firing the previous binding's listener and reporting a check for a row the user did not
        // touch.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(radioItem.checked);
        radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(this, radioItem, compoundButton, isChecked));
        String str = radioItem.icon;
        if (str != null) {
            // The icon is resolved through the shared icon handler on every bind, and VISIBLE
            // shows the view.
            this.binding.icon.setImageDrawable(PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(this.itemView.getContext(), radioItem.icon));
            this.binding.icon.setVisibility(View.VISIBLE);
            return;
        }
        // GONE keeps a recycled row from showing the icon of an earlier item.
        this.binding.icon.setVisibility(View.GONE);
    }

    @Override // com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder
    public final void bind(Object obj, int i) {
        bindItem((SNSSumsubIdDocumentItem) obj);
    }
}
