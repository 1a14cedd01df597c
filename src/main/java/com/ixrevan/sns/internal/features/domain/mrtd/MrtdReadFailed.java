/*
 * An MrtdReadError that carries the exception behind a failure. Its message falls back to "Unknown
 * error" when there is no exception or the exception has no message.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import kotlin.jvm.internal.Intrinsics;

public final class MrtdReadFailed implements MrtdReadError {
    public final Throwable cause;
    public final String message;

    public MrtdReadFailed(Exception exception) {
        this.cause = exception;
        String message;
        if (exception != null && (message = exception.getMessage()) != null) {
            this.message = message;
        } else {
            this.message = "Unknown error";
        }
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MrtdReadFailed)) {
            return false;
        }
        MrtdReadFailed mrtdReadFailed = (MrtdReadFailed) obj;
        // Equality and hashCode use only cause. Because Throwable keeps identity equality, two
        // failures built from different exceptions with the same message are not equal.
        return Intrinsics.areEqual(this.cause, mrtdReadFailed.cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    @Override
    public final String toString() {
        return "MRTDReadFailed(t=" + this.cause + ")";
    }
}
