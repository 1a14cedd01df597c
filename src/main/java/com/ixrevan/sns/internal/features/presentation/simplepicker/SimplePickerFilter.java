/*
 * Filters the picker's items by a typed query and hands the matching subset back to the owning
 * adapter for display. performFiltering always scans the adapter's full items list, so each query
 * starts from the complete set rather than from the previous result. publishResults then submits
 * the chosen list to the adapter.
 */
package com.ixrevan.sns.internal.features.presentation.simplepicker;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SimplePickerFilter extends Filter {
    public final SimplePickerAdapter adapter;

    public SimplePickerFilter(SimplePickerAdapter simplePickerAdapter) {
        super();
        this.adapter = simplePickerAdapter;
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        List list;
        CharSequence charSequenceB0 = charSequence != null ? StringsKt.trim(charSequence) : null;
        // A null, empty or whitespace-only query yields the whole unfiltered list; for example "
        // " trims to length 0 and takes this branch.
        if (charSequenceB0 == null || charSequenceB0.length() == 0) {
            list = this.adapter.items;
        } else {
            Iterable iterable = this.adapter.items;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                // Keeps every item whose label contains the trimmed query, in the original order.
                if (StringsKt.contains(((SimplePickerItem) obj).itemLabel, charSequenceB0, true)) {
                    arrayList.add(obj);
                }
            }
            list = arrayList;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = list;
        filterResults.count = list.size();
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        SimplePickerAdapter simplePickerAdapter = this.adapter;
        Object list2 = filterResults != null ? filterResults.values : null;
        List list3 = list2 instanceof List ? (List) list2 : null;
        // Anything that is not a List, including null results, is shown as an empty list rather
        // than leaving the previous rows in place.
        List list = list3 == null ? CollectionsKt.emptyList() : list3;
        simplePickerAdapter.submitList(list);
    }
}
