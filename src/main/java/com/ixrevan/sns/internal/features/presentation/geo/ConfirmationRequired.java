/*
 * Geo event that carries the items to confirm. Equality and hash follow the list, so events with
 * equal items in the same order are equal.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationRequired implements GeoEvent {

    /**
     * Kept as passed in, so later changes to the list change this event's equality and hash.
     */
    public final List items;

    public ConfirmationRequired(List list) {
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationRequired)) {
            return false;
        }
        ConfirmationRequired confirmationRequired = (ConfirmationRequired) obj;
        if (!Intrinsics.areEqual(this.items, confirmationRequired.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if items is null.
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfirmationRequired(items=" + this.items + ")";
    }
}
