/*
 * Confirmation that carries a list of items. Equality, hash and text all follow the list, so two
 * confirmations with equal items in the same order are equal.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressConfirmation implements Confirmation {

    /**
     * Kept as passed in, so changing the list later changes this object's equality and hash.
     */
    public final List items;

    public AddressConfirmation(List list) {
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressConfirmation)) {
            return false;
        }
        AddressConfirmation addressConfirmation = (AddressConfirmation) obj;
        if (!Intrinsics.areEqual(this.items, addressConfirmation.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list must be non-null here, or this throws NullPointerException.
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "AddressConfirmation(items=" + this.items + ")";
    }
}
