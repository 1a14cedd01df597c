/*
 * Recording-status variant carrying an integer error code and an optional cause; equality compares
 * both, with the cause compared through Intrinsics.areEqual.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CodedError extends VideoRecordingStatus {
    public final int code;

    public final Throwable cause;

    public CodedError(final int code, final Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CodedError)) {
            return false;
        }

        final CodedError codedError = (CodedError)o;
        if (this.code != codedError.code) {
            return false;
        }

        if (!Intrinsics.areEqual(this.cause, codedError.cause)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        final int n = Integer.hashCode(this.code) * 31;
        final Throwable cause = this.cause;
        // A null cause contributes 0, so code 5 with no cause hashes to 5·31 = 155.
        return n + ((cause == null) ? 0 : cause.hashCode());
    }

    @Override
    public final String toString() {
        // Prints as Error(...), not CodedError(...), so logs show the shorter name.
        return "Error(code=" + this.code + ", cause=" + this.cause + ")";
    }
}
