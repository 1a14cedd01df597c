/*
 * Tells the list adapter's diffing how to match CountryItem rows: rows are the same item when
 * their codes match, and their content is unchanged when the items are equal in both code and
 * name.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CountryItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        CountryItem countryItem = (CountryItem) obj;
        CountryItem countryItem2 = (CountryItem) obj2;
        if (!Intrinsics.areEqual(countryItem, countryItem2)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        CountryItem countryItem = (CountryItem) obj;
        CountryItem countryItem2 = (CountryItem) obj2;
        // Identity rests on code alone, so an item that keeps its code but gets a new name counts
        // as the same row with changed content.
        return Intrinsics.areEqual(countryItem.code, countryItem2.code);
    }
}
