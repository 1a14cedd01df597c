/*
 * Filters the adapter's full country list with a case-insensitive substring match on the name,
 * then hands the matches back to the adapter. performFiltering reads adapter.items and packs the
 * matching list into a FilterResults. publishResults unpacks that list, moves preselected items to
 * the front through sortSelectedFirst and submits the result. The filter only reads adapter.items,
 * so each query starts again from the full list.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.widget.Filter;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CountryFilter extends Filter {
    public final CountryPickerAdapter adapter;

    public CountryFilter(CountryPickerAdapter countryPickerAdapter) {
        this.adapter = countryPickerAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        List list;
        FilterResults filterResults = new FilterResults();
        CharSequence charSequence2 = null;
        if (charSequence != null) {
            charSequence2 = StringsKt.trim(charSequence);
        }
        // A null query, or one that is empty after trimming such as "  ", returns the whole list
        // without filtering.
        if (charSequence2 == null || charSequence2.length() == 0) {
            list = this.adapter.items;
        } else {
            List items = this.adapter.items;
            ArrayList arrayList = new ArrayList();
            list = arrayList;
            for (Object next : items) {
                // ignoreCase is true, so the query "ger" matches the name "Germany".
                if (StringsKt.contains(((CountryItem) next).name, charSequence2, true)) {
                    arrayList.add(next);
                }
            }
        }
        filterResults.values = list;
        filterResults.count = list.size();
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        CountryPickerAdapter countryPickerAdapter;
        List list;
        Object obj;
        if (filterResults != null) {
            obj = filterResults.values;
        } else {
            obj = null;
        }
        // Null results, or values that are not a List, become an empty list, so the adapter is
        // cleared rather than left as it was.
        if (obj instanceof List) {
            list = (List) obj;
        } else {
            list = null;
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        countryPickerAdapter = this.adapter;
        countryPickerAdapter.submitList(countryPickerAdapter.sortSelectedFirst(list));
    }
}
