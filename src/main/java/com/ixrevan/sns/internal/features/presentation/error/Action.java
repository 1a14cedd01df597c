/*
 * Error state that wraps one ApiError, with equality, hash and text all derived from that error
 * alone.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import com.ixrevan.sns.internal.features.data.model.common.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class Action implements ErrorState {
    public final ApiError error;

    public Action(ApiError apiError) {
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
        if (!(obj instanceof Action)) {
            return false;
        }
        // Only another Action can match, and its error must be equal or both null, per
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.error, ((Action) obj).error);
    }

    public final int hashCode() {
        // Requires a non-null error, whereas equals also accepts two null errors.
        return this.error.hashCode();
    }

    public final String toString() {
        return "Action(error=" + this.error + ')';
    }
}
