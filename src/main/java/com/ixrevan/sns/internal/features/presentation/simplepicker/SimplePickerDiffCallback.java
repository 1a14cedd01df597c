/*
 * Tells the list differ how to compare picker items. Two items are the same entry when their
 * itemIds are equal, and their contents are unchanged only when the whole items compare equal, so
 * an item whose label changed but whose id did not is rebound in place.
 */
package com.ixrevan.sns.internal.features.presentation.simplepicker;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SimplePickerDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object simplePickerItem, Object simplePickerItem2) {
        return Intrinsics.areEqual((SimplePickerItem) simplePickerItem, (SimplePickerItem) simplePickerItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object simplePickerItem, Object simplePickerItem2) {
        SimplePickerItem first = (SimplePickerItem) simplePickerItem;
        SimplePickerItem second = (SimplePickerItem) simplePickerItem2;
        return Intrinsics.areEqual(first.itemId, second.itemId);
    }
}
