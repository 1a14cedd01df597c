/*
 * Immutable snapshot that the permission controller stores while a check is under way. It is
 * written to a Parcel field by field and compared by value, so two snapshots with equal fields
 * count as the same state. PermissionController derives each next snapshot through copy, which
 * bumps attempt and records whether the permission set changed.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Permission controller state while permissions are being checked: the permissions to check,
 * whether runtime permissions were already requested, whether the set of permissions changed
 * since the previous check, and the number of the attempt.
 */
public final class CheckingState implements PermissionControllerState {

    /**
     * Parcelable factory used to rebuild instances; its reading order has to match the order
     * writeToParcel writes in.
     */
    public static final Parcelable.Creator<CheckingState> CREATOR = new CheckingStateCreator();
    public final Set permissions;
    public final boolean askedForRuntimePermissions;
    public final boolean permissionsChanged;
    public final int attempt;

    public CheckingState(Set permissions, boolean askedForRuntimePermissions, boolean permissionsChanged, int attempt) {
        this.permissions = permissions;
        this.askedForRuntimePermissions = askedForRuntimePermissions;
        this.permissionsChanged = permissionsChanged;
        this.attempt = attempt;
    }

    /**
     * Copies [state]; each set bit of [mask] keeps the old value of the matching field.
     * Without bit 2 askedForRuntimePermissions becomes true.
     */
    public static CheckingState copy(CheckingState state, Set permissions, boolean permissionsChanged, int attempt, int mask) {
        // Starts true, so a copy marks runtime permissions as asked unless bit 2 keeps the old
        // flag. For example, mask 13 (bits 1, 4 and 8) keeps permissions, permissionsChanged and
        // attempt but forces asked to true, while mask 2 takes the three new arguments and keeps
        // asked.
        boolean asked = true;
        if ((mask & 1) != 0) {
            // When bit 1 is set the permissions argument is ignored, so callers may pass null
            // there.
            permissions = state.permissions;
        }
        if ((mask & 2) != 0) {
            asked = state.askedForRuntimePermissions;
        }
        if ((mask & 4) != 0) {
            permissionsChanged = state.permissionsChanged;
        }
        if ((mask & 8) != 0) {
            attempt = state.attempt;
        }
        return new CheckingState(permissions, asked, permissionsChanged, attempt);
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Set permissions = this.permissions;
        // Writes the count, then each element, then both booleans as 0 or 1, then attempt. Every
        // element must implement Parcelable or the cast in the loop throws ClassCastException.
        parcel.writeInt(permissions.size());
        for (Parcelable permissionItem : (Set<Parcelable>) permissions) {
            parcel.writeParcelable(permissionItem, flags);
        }
        parcel.writeInt(this.askedForRuntimePermissions ? 1 : 0);
        parcel.writeInt(this.permissionsChanged ? 1 : 0);
        parcel.writeInt(this.attempt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CheckingState) || !Intrinsics.areEqual(this.permissions, ((CheckingState) obj).permissions))
            return false;
        if (this.askedForRuntimePermissions != ((CheckingState) obj).askedForRuntimePermissions)
            return false;
        if (this.permissionsChanged != ((CheckingState) obj).permissionsChanged)
            return false;
        if (this.attempt != ((CheckingState) obj).attempt)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31, as ((permissions*31 + asked)*31 +
        // changed)*31 + attempt, covering the same four fields that equals compares.
        return Integer.hashCode(this.attempt) + (Boolean.hashCode(this.permissionsChanged) + (Boolean.hashCode(this.askedForRuntimePermissions) + this.permissions.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        Set permissions = this.permissions;

        boolean asked = this.askedForRuntimePermissions;
        boolean changed = this.permissionsChanged;

        int attempt = this.attempt;

        StringBuilder sb = new StringBuilder("Checking(permissions=");
        sb.append(permissions);
        sb.append(", askedForRuntimePermissions=");
        sb.append(asked);
        sb.append(", permissionsChanged=");
        sb.append(changed);
        sb.append(", attempt=");
        sb.append(attempt);
        sb.append(")");
        return sb.toString();
    }
}
