/*
 * Value object that bundles an API error with a close reason, an outcome and an optional request
 * key. equals, hashCode and toString all cover these four fields, so instances built from equal
 * parts compare equal and print alike.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.core.common.CloseReason;
import com.ixrevan.sns.internal.features.data.model.common.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorClosure {
    public final ApiError error;
    public final CloseReason finishReason;
    public final ErrorClosure$Outcome outcome;
    public final String requestKey;

    public ErrorClosure(ApiError error, CloseReason finishReason, ErrorClosure$Outcome outcome, String requestKey) {
        this.error = error;
        this.finishReason = finishReason;
        this.outcome = outcome;
        this.requestKey = requestKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorClosure)) {
            return false;
        }
        ErrorClosure other = (ErrorClosure) o;
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(finishReason, other.finishReason)) {
            return false;
        }
        // outcome is compared by reference, not through Intrinsics.areEqual like the other fields.
        if (outcome != other.outcome) {
            return false;
        }
        if (!Intrinsics.areEqual(requestKey, other.requestKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((error*31 + finishReason)*31 + outcome)*31 + requestKey. Only
        // requestKey is null-checked and adds 0 when absent, so the other three must be non-null
        // before hashing.
        int result = error.hashCode() * 31;
        result = (finishReason.hashCode() + result) * 31;
        result = (outcome.hashCode() + result) * 31;
        return result + (requestKey == null ? 0 : requestKey.hashCode());
    }

    @Override
    public final String toString() {
        // A missing requestKey prints as the text null, because string concatenation renders a
        // null reference that way.
        return "ErrorClosure(error=" + error + ", finishReason=" + finishReason + ", outcome=" + outcome
                + ", requestKey=" + requestKey + ")";
    }
}
