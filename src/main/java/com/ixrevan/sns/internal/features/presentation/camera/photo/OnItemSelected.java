/*
 * Selection event wrapping the picked chooser entry. Equality, hashing and printing all defer to
 * that entry.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OnItemSelected extends SelectionEvent {

    @NotNull
    public final ChooserEntry item;

    public OnItemSelected(@NotNull ChooserEntry chooserEntry) {
        this.item = chooserEntry;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnItemSelected)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((OnItemSelected) obj).item);
    }

    public int hashCode() {
        // Events for equal entries hash alike and compare equal, so a set holds only one of them.
        return this.item.hashCode();
    }

    @NotNull
    public String toString() {
        return "OnItemSelected(item=" + this.item + ")";
    }
}
