/*
 * Action value naming the RuntimePermission whose settings dialog is on screen; it is compared,
 * hashed and printed by that permission alone.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.internal.Intrinsics;

/** An action that indicates the settings dialog is shown for the given permission. */
public final class ShowingSettingsDialog implements PermissionAction {

    public final RuntimePermission permission;

    public ShowingSettingsDialog(RuntimePermission runtimePermission) {
        this.permission = runtimePermission;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Equal only to another ShowingSettingsDialog holding an equal permission; hashCode agrees
        // because it uses the same field.
        if (!(obj instanceof ShowingSettingsDialog) || !Intrinsics.areEqual(this.permission, ((ShowingSettingsDialog) obj).permission)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.permission.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowingSettingsDialog(permission=" + this.permission + ")";
    }
}
