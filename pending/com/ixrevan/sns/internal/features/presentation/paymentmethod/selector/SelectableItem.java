package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import unnamed.bs1;

/**
 * One selectable row. Its type key is fixed, so only title and isSelected tell two items apart.
 */
public final class SelectableItem {

    public final String title;

    public final boolean isSelected;

    public SelectableItem(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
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
        if (!bs1.d(this.title, selectableItem.title)) {
            return false;
        }
        return this.isSelected == selectableItem.isSelected;
    }

    /**
     * title must be non-null here, although equals accepts a null title.
     */
    @Override
    public final int hashCode() {
        // The constant stands in for the hash of the fixed type key
        return Boolean.hashCode(this.isSelected) + (this.title.hashCode() - 1813613036) * 31;
    }

    @Override
    public final String toString() {
        return "SelectableItem(typeKey=bankCard, title=" + this.title + ", isSelected=" + this.isSelected + ")";
    }
}
