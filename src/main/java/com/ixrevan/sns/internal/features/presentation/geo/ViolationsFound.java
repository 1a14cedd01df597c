/*
 * Geo event that carries a list of violations. Equality and hash follow the list, so two events
 * are equal when their lists hold equal elements in the same order.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ViolationsFound implements GeoEvent {

    /**
     * Stored as given in the constructor; later changes to the list also change this event's
     * equality, hash and text.
     */
    public final ArrayList violations;

    public ViolationsFound(ArrayList arrayList) {
        this.violations = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViolationsFound)) {
            return false;
        }
        ViolationsFound violationsFound = (ViolationsFound) obj;
        if (!Intrinsics.areEqual(this.violations, violationsFound.violations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list must be non-null here; a null list makes this throw NullPointerException.
        return this.violations.hashCode();
    }

    @Override
    public final String toString() {
        return "ViolationsFound(violations=" + this.violations + ")";
    }
}
