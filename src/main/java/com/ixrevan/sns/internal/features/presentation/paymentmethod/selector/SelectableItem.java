/*
 * Value type for one entry of the payment method list: a title and a selected flag, compared by
 * both fields, with toString always reporting the bankCard type key.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableItem {

    public final String title;

    public final boolean selected;

    public SelectableItem(String title, boolean isSelected) {
        this.title = title;
        this.selected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectableItem)) {
            return false;
        }
        SelectableItem selectableItem = (SelectableItem) other;
        if (!Intrinsics.areEqual(this.title, selectableItem.title)) {
            return false;
        }
        return this.selected == selectableItem.selected;
    }

    /**
     * Combines the title hash, a fixed offset and the selected flag. title must be non-null here,
     * because title.hashCode() throws on null while equals accepts nulls.
     */
    @Override
    public final int hashCode() {
        // The constant stands in for the hash of the fixed type key
        return Boolean.hashCode(this.selected) + (this.title.hashCode() - 1813613036) * 31;
    }

    @Override
    public final String toString() {
        return "SelectableItem(typeKey=bankCard, title=" + this.title + ", isSelected=" + this.selected + ")";
    }
}
