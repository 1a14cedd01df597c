/*
 * A CodeState that carries the Throwable of a failed step and has value equality. Two instances
 * are equal when their errors are equal, and hashCode and toString are taken from the error.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import kotlin.jvm.internal.Intrinsics;

public final class Failed implements CodeState {

    public final Throwable error;

    public Failed(Throwable th) {
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((Failed) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(error=" + this.error + ')';
    }
}
