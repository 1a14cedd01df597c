/*
 * Geo event that wraps one Throwable. Two instances are equal when their Throwables are equal;
 * since Throwable keeps the identity-based equals from Object, in practice that means the same
 * exception object.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.jvm.internal.Intrinsics;

public final class FatalState implements GeoEvent {

    public final Throwable exception;

    public FatalState(Throwable th) {
        this.exception = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FatalState)) {
            return false;
        }
        FatalState fatalState = (FatalState) obj;
        if (!Intrinsics.areEqual(this.exception, fatalState.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The exception must be non-null here; a null one makes this throw NullPointerException,
        // even though equals accepts null.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Fatal(exception=" + this.exception + ")";
    }
}
