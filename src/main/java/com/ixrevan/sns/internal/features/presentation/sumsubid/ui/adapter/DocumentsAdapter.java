/*
 * Recycler adapter for the document selection list. It maps each item class to a view type, builds
 * the matching holder, and handles checks reported by checkbox and radio rows. Checkbox and radio
 * holders each get a callback bound to this adapter. When a radio row fires, its group is resolved
 * through sectionItems so that only the chosen radio stays checked. Every reported check that is
 * not stopped early then reaches onItemClick. Holders report positions in the shared items list,
 * so sectionItems must hold positions that match the current items.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.adapter.BaseListAdapter;
import com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder;
import com.ixrevan.sns.core.theme.SNSMetricElement;
import com.ixrevan.sns.databinding.SnsSumsubidAdapterItemCheckboxBinding;
import com.ixrevan.sns.databinding.SnsSumsubidAdapterItemRadioButtonBinding;
import com.ixrevan.sns.internal.features.presentation.sumsubid.CheckboxDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.RadioDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SNSSumsubIdDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SectionDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.TitleDocumentItem;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import unnamed.ErrorLogger;

public final class DocumentsAdapter extends BaseListAdapter {

    /**
     * Receives each checked item after any radio group update; its return value is ignored.
     */
    public final Function1 onItemClick;

    /**
     * Maps a radio group key to the list of adapter positions, stored as Numbers, of the rows in
     * that group; read in onItemChecked.
     */
    public final HashMap sectionItems;

    public DocumentsAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
        this.sectionItems = new HashMap<>();
    }

    /**
     * Static entry point that both callback types call with the reporting row's position i.
     * Example: with group positions [2, 3, 5] and i = 3, items 2 and 5 become unchecked and are
     * refreshed, while item 3 becomes checked and is not refreshed because its button already
     * shows the change.
     */
    public static final void onItemChecked(DocumentsAdapter documentsAdapter, int i, SNSSumsubIdDocumentItem item) {
        if (item instanceof RadioDocumentItem) {
            // Keep only the checked radio item of the group selected and refresh the others
            ArrayList positions = (ArrayList) documentsAdapter.sectionItems.get(((RadioDocumentItem) item).group);
            // A radio item whose group has no entry returns here, so onItemClick is not called for
            // it.
            if (positions == null) {
                return;
            }
            int size = positions.size();
            int index = 0;
            while (index < size) {
                Object position = positions.get(index);
                index++;
                int intValue = ((Number) position).intValue();
                Object obj = documentsAdapter.items.get(intValue);
                RadioDocumentItem radioItem = obj instanceof RadioDocumentItem ? (RadioDocumentItem) obj : null;
                // A position that holds a non-radio item keeps its state, but it is still
                // refreshed when it differs from i.
                if (radioItem != null) {
                    radioItem.checked = intValue == i;
                }
                if (intValue != i) {
                    documentsAdapter.notifyItemChanged(intValue);
                }
            }
        }
        // Checkbox items skip the group logic and come straight here.
        documentsAdapter.onItemClick.invoke(item);
    }

    /**
     * The rows are the list's own items (their checks are written into them), so a row stays the
     * same row only as the same object.
     */
    @Override // com.ixrevan.sns.core.presentation.base.adapter.BaseListAdapter
    public final DiffUtil.Callback createDiffCallback(ArrayList oldItems, java.util.List newItems) {
        return new DiffUtil.Callback() {
            public int getOldListSize() { return oldItems.size(); }
            public int getNewListSize() { return newItems.size(); }
            public boolean areItemsTheSame(int oldPosition, int newPosition) { return oldItems.get(oldPosition) == newItems.get(newPosition); }
            public boolean areContentsTheSame(int oldPosition, int newPosition) { return areItemsTheSame(oldPosition, newPosition); }
        };
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        SNSSumsubIdDocumentItem item = (SNSSumsubIdDocumentItem) this.items.get(i);
        if (item instanceof SectionDocumentItem) {
            return 1;
        }
        if (item instanceof CheckboxDocumentItem) {
            return 2;
        }
        if (item instanceof RadioDocumentItem) {
            return 3;
        }
        if (item instanceof TitleDocumentItem) {
            return 4;
        }
        ErrorLogger.unexpectedBranch();
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((BindingViewHolder) holder).bind((SNSSumsubIdDocumentItem) this.items.get(i), this.items.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            int holderType = SectionViewHolder.viewType;
            return new SectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sns_sumsubid_adapter_item_section, viewGroup, false));
        }
        if (i == 2) {
            int holderType = CheckboxViewHolder.viewType;
            // Each checkbox holder gets its own callback instance, and all of them are bound to
            // this adapter.
            CheckboxItemCheckedFunction onItemChecked = new CheckboxItemCheckedFunction(this);
            SnsSumsubidAdapterItemCheckboxBinding binding = SnsSumsubidAdapterItemCheckboxBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sns_sumsubid_adapter_item_checkbox, viewGroup, false));
            // The card style is applied once, when the holder is created, rather than at bind,
            // because it does not depend on the item.
            binding.checkbox.setCardStyle(SNSMetricElement.SUMSUB_ID_CARD_STYLE);
            return new CheckboxViewHolder(binding.root, onItemChecked);
        }
        if (i == 3) {
            int holderType = RadioViewHolder.viewType;
            RadioItemCheckedFunction onItemChecked = new RadioItemCheckedFunction(this);
            SnsSumsubidAdapterItemRadioButtonBinding binding = SnsSumsubidAdapterItemRadioButtonBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sns_sumsubid_adapter_item_radio_button, viewGroup, false));
            binding.radioButton.setCardStyle(SNSMetricElement.SUMSUB_ID_CARD_STYLE);
            return new RadioViewHolder(binding.root, onItemChecked);
        }
        if (i == 4) {
            int holderType = TitleViewHolder.viewType;
            return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sns_sumsubid_adapter_item_title, viewGroup, false));
        }
        // Reached for code 0 or any other unknown code.
        throw new IllegalStateException("Cannot create view holder for SNSSumsubIdDocumentsAdapter");
    }
}
