/*
 * Error state for an error that is swallowed, wrapping one ApiError; equality, hash and text come
 * from that error alone.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import com.ixrevan.sns.internal.features.data.model.common.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class SwallowedError implements ErrorState {
    public final ApiError error;

    public SwallowedError(ApiError apiError) {
        this.error = apiError;
    }

    @Override // com.ixrevan.sns.internal.features.presentation.error.ErrorState
    public final ApiError getError() {
        return this.error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another SwallowedError can match, so equal errors inside Action or Cancelled do not
        // count.
        if (!(obj instanceof SwallowedError)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((SwallowedError) obj).error);
    }

    public final int hashCode() {
        // Requires a non-null error; equals tolerates two null errors.
        return this.error.hashCode();
    }

    public final String toString() {
        return "SwallowedError(error=" + this.error + ')';
    }
}
