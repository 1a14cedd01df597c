/*
 * A ScreenEvent that carries error details and a document-set type, with value equality over both
 * fields.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements ScreenEvent {
    public final ErrorDetails error;

    public final String idDocSetType;

    public Failure(ErrorDetails error, String idDocSetType) {
        this.error = error;
        this.idDocSetType = idDocSetType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Failure)) {
            return false;
        }
        Failure other = (Failure) o;
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(idDocSetType, other.idDocSetType)) {
            return false;
        }
        // equals accepts nulls on either field through Intrinsics.areEqual, but hashCode does not.
        return true;
    }

    @Override
    public final int hashCode() {
        int result = error.hashCode() * 31;
        // Unlike ErrorSpec, idDocSetType is not null-checked here, so both fields must be non-null
        // whenever a Failure is hashed.
        return idDocSetType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Failure(error=" + error + ", idDocSetType=" + idDocSetType + ")";
    }
}
