/*
 * Shows picker items in a RecyclerView and exposes a Filter that narrows them by label. The
 * constructor keeps the full list in items, which the filter always searches, and submits it as
 * the first displayed list. Later filter results replace only the displayed list, never items.
 * Each row gets a view holder wired to the shared click callback, and bind attaches the current
 * item to it.
 */
package com.ixrevan.sns.internal.features.presentation.simplepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.databinding.SnsSimplePickerItemBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SimplePickerAdapter extends ListAdapter implements Filterable {
    public final SimplePickerFilter filter;
    /**
     * Never replaced after construction; the filter reads this as its source set.
     */
    public final List items;
    public final Function1 onItemClick;

    public SimplePickerAdapter(List list, Function1 function1) {
        super(new SimplePickerDiffCallback());
        this.items = list;
        this.onItemClick = function1;
        this.filter = new SimplePickerFilter(this);
        // The filter is built before this call because it takes this adapter, and every item stays
        // visible until a query arrives.
        submitList(list);
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((SimplePickerViewHolder) viewHolder).bind((SimplePickerItem) getItem(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int viewType = SimplePickerViewHolder.VIEW_TYPE;
        Function1 onItemClick = this.onItemClick;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sns_simple_picker_item, viewGroup, false);
        // With attachToRoot false, inflate returns the layout's root, which must be the single
        // text view that the binding wraps as both root and label.
        if (view != null) {
            SNSSubtitle2TextView textView = (SNSSubtitle2TextView) view;
            SnsSimplePickerItemBinding binding = new SnsSimplePickerItemBinding(textView, textView);
            return new SimplePickerViewHolder(binding, onItemClick);
        }
        throw new NullPointerException("rootView");
    }
}
