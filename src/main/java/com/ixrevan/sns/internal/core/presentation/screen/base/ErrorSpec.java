/*
 * Pairs an API error with an optional document-set type, and gives the pair field-wise equality,
 * hashing and a readable string form.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.features.data.model.common.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorSpec {
    public final ApiError error;

    public final String idDocSetType;

    public ErrorSpec(ApiError error, String idDocSetType) {
        this.error = error;
        this.idDocSetType = idDocSetType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorSpec)) {
            return false;
        }
        ErrorSpec other = (ErrorSpec) o;
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so specs that both lack idDocSetType
        // still match.
        if (!Intrinsics.areEqual(idDocSetType, other.idDocSetType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is error's hash times 31 plus idDocSetType's hash, with a null type counting
        // as 0. error must be non-null here.
        int result = error.hashCode() * 31;
        return result + (idDocSetType == null ? 0 : idDocSetType.hashCode());
    }

    @Override
    public final String toString() {
        return "ErrorSpec(error=" + error + ", idDocSetType=" + idDocSetType + ")";
    }
}
