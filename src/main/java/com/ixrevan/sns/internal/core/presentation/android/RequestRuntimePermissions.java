/*
 * Value-type action that carries the set of permissions to request at runtime; equality, hashing
 * and the text form all depend only on that set.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class RequestRuntimePermissions implements PermissionAction {
    public final Set permissions;

    public RequestRuntimePermissions(Set set) {
        this.permissions = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Uses Kotlin's null-aware equality, so the sets are compared with equals rather than by
        // identity.
        if (!(obj instanceof RequestRuntimePermissions) || !Intrinsics.areEqual(this.permissions, ((RequestRuntimePermissions) obj).permissions))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestRuntimePermissions(permissions=" + this.permissions + ")";
    }
}
