/*
 * Camera event reporting a failure as an Exception. Throwable does not override equals, so two
 * events are equal only when they carry the very same exception object.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionError implements CameraEvent {
    public final Exception exception;

    public ExceptionError(Exception exc) {
        this.exception = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionError)) {
            return false;
        }
        ExceptionError exceptionError = (ExceptionError) obj;
        return Intrinsics.areEqual(this.exception, exceptionError.exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Error(...), not ExceptionError(...).
        return "Error(exception=" + this.exception + ")";
    }
}
