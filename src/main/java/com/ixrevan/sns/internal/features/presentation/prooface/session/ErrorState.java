/*
 * SessionOutcome for a failed session, wrapping the Throwable that caused it; equality and hashing
 * delegate to that throwable.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements SessionOutcome {
    public final Throwable exception;

    public ErrorState(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        // Throwable itself compares by identity, so unless a subclass overrides equals two
        // ErrorStates are equal only when they wrap the same exception object.
        return Intrinsics.areEqual(this.exception, ((ErrorState) obj).exception);
    }

    @Override
    public final int hashCode() {
        // The exception must be non-null, since its hashCode is called directly.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        Throwable exception = this.exception;
        StringBuilder sb = new StringBuilder();
        sb.append("Error(exception=");
        sb.append(exception);
        sb.append(")");
        return sb.toString();
    }
}
