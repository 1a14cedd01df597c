/*
 * Wraps the adapter's onItemClicked step as a one-argument function, which CountryViewHolder calls
 * with the clicked item. invoke toggles that item in the adapter's selected set by building a new
 * LinkedHashSet, stores the set back and publishes it through selectionState. A LinkedHashSet
 * keeps insertion order, so a newly selected item goes last.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickFunction extends FunctionReference implements Function1 {
    public ItemClickFunction(CountryPickerAdapter countryPickerAdapter) {
        // Records the adapter as receiver; invoke reads it back from there to reach the adapter's
        // state.
        super(1, countryPickerAdapter, CountryPickerAdapter.class, "onItemClicked", "onItemClicked(Lcom/ixrevan/sns/internal/features/presentation/country/CountryItem;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        CountryItem countryItem = (CountryItem) obj;
        CountryPickerAdapter countryPickerAdapter = (CountryPickerAdapter) this.receiver;
        Set<CountryItem> set = countryPickerAdapter.selected;
        Set linkedHashSet;
        // Toggles the clicked item: removes its first occurrence or appends it.
        if (set.contains(countryItem)) {
            // For example, {A, B, C} clicked on B gives {A, C}, in the same order.
            linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
            boolean z2 = false;
            for (Object next : set) {
                // z2 records that the match has been skipped once; every element after that is
                // copied.
                if (!z2 && Intrinsics.areEqual(next, countryItem)) {
                    z2 = true;
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    linkedHashSet.add(next);
                }
            }
        } else {
            // For example, {A} clicked on C gives {A, C}; the capacity leaves room for one more
            // element.
            Set linkedHashSet2 = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
            linkedHashSet2.addAll(set);
            linkedHashSet2.add(countryItem);
            linkedHashSet = linkedHashSet2;
        }
        countryPickerAdapter.selected = linkedHashSet;
        // The new set is in selected, which onBindViewHolder reads, and goes to the selection's
        // collectors.
        countryPickerAdapter.selectionState.setValue(linkedHashSet);
        return Unit.INSTANCE;
    }
}
