/*
 * Shows CountryItem rows in a RecyclerView, with checkboxes in multi-select mode, and filters them
 * by name. The constructor can sort the items by locale-aware name, then submits them with
 * preselected items first. The CountryFilter it owns reads the stored items and resubmits the
 * matches through sortSelectedFirst. A click reaches ItemClickFunction, which replaces selected
 * and pushes the new set into selectionState. onBindViewHolder reads selected to set each row's
 * checkbox.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCheckBox;
import com.ixrevan.sns.core.widget.SNSFlagView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.databinding.SnsCountriesListMultiselectItemBinding;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import java.util.Comparator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CountryPickerAdapter extends ListAdapter implements Filterable {
    public final Collator collator;
    public final CountryFilter filter;
    public final List<CountryItem> items;
    public final boolean multiSelect;
    /**
     * Used only for ordering. It is empty in single-select mode, so no item moves to the top
     * there.
     */
    public final Set<CountryItem> preselected;
    /**
     * The current selection. ItemClickFunction replaces it with a new set on each click instead of
     * changing it; it starts as the set passed to the constructor.
     */
    public Set<CountryItem> selected;
    public final MutableStateFlow selectionState;
    /**
     * Refers to the same flow object as selectionState, not to a separate copy.
     */
    public final MutableStateFlow selectionStateCopy;

    public CountryPickerAdapter(List<CountryItem> list, Set<CountryItem> set, boolean z, boolean z2) {
        super(new CountryItemDiffCallback());
        this.multiSelect = z2;
        // A Collator for the stored locale, so name ordering follows that locale's rules rather
        // than raw character codes.
        this.collator = Collator.getInstance(PreferencesHolder.getLocale());
        Comparator<CountryItem> comparatorLambda = (first, second) -> compareByName$lambda$8(this, first, second);
        this.filter = new CountryFilter(this);
        // z chooses sorting by name; otherwise the caller's order is kept. Filtering and the
        // initial submission both start from this list.
        this.items = z ? CollectionsKt.sortedWith(list, comparatorLambda) : list;
        // In single-select mode sortSelectedFirst returns lists unchanged, while selected still
        // starts from the given set.
        this.preselected = z2 ? set : SetsKt.emptySet();
        this.selected = set;
        MutableStateFlow of = StateFlowKt.MutableStateFlow(set);
        this.selectionState = of;
        this.selectionStateCopy = of;
        // Initial display: for items [A, B, C] with C preselected in multi-select mode, the list
        // shown is [C, A, B].
        submitList(sortSelectedFirst(this.items));
    }

    public static final int compareByName$lambda$8(CountryPickerAdapter countryPickerAdapter, CountryItem countryItem, CountryItem countryItem2) {
        return countryPickerAdapter.collator.compare(countryItem.name, countryItem2.name);
    }

    // Moves preselected items to the front, keeping the relative order otherwise.
    public final List<CountryItem> sortSelectedFirst(List<CountryItem> list) {
        // With no preselection the list is returned as it is, without a copy.
        if (this.preselected.isEmpty()) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object next : list) {
            if (this.preselected.contains((CountryItem) next)) {
                arrayList.add(next);
            } else {
                arrayList2.add(next);
            }
        }
        // Each group keeps its incoming order, so [A, B, C, D] with B and D preselected becomes
        // [B, D, A, C].
        return CollectionsKt.plus(arrayList, arrayList2);
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder gVar, int i) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) gVar;
        CountryItem countryItem = (CountryItem) getItem(i);
        // The checked state comes from selected, not from preselected, so it reflects the clicks
        // made since the adapter was created.
        countryViewHolder.bind(countryItem, this.selected.contains(countryItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = CountryViewHolder.$stable;
        // Each holder gets its own click function bound to this adapter, so its clicks update this
        // adapter's selected set.
        ItemClickFunction itemClickFunction = new ItemClickFunction(this);
        boolean z = this.multiSelect;
        // Both modes use one layout; the holder hides the checkbox when multiSelect is false.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sns_countries_list_multiselect_item, viewGroup, false);
        // i3 follows the ID being looked up, so the exception below can name the first required
        // view that was not found.
        int i3 = android.R.id.icon;
        SNSFlagView sNSFlagView = (SNSFlagView) ViewBindings.findChildViewById(inflate, android.R.id.icon);
        if (sNSFlagView != null) {
            i3 = R.id.sns_checkbox;
            SNSCheckBox sNSCheckBox = (SNSCheckBox) ViewBindings.findChildViewById(inflate, i3);
            if (sNSCheckBox != null) {
                i3 = android.R.id.text1;
                SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(inflate, android.R.id.text1);
                if (sNSSubtitle2TextView != null) {
                    return new CountryViewHolder(new SnsCountriesListMultiselectItemBinding((ConstraintLayout) inflate, sNSFlagView, sNSCheckBox, sNSSubtitle2TextView), itemClickFunction, z);
                }
            }
        }
        // Reached only when the flag, checkbox or title view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
