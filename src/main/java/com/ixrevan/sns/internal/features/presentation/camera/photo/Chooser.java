/*
 * Immutable chooser content: the list of entries on offer plus the entry currently picked, or null
 * when nothing is picked. Equality and hashing cover both fields, so two choosers with the same
 * entries but different selections are not equal.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Chooser implements ChooserContent {

    @NotNull
    public final List<ChooserEntry> chooserItems;

    @Nullable
    public final ChooserEntry selectedItem;

    public Chooser(@NotNull List<ChooserEntry> list, @Nullable ChooserEntry chooserEntry) {
        this.chooserItems = list;
        this.selectedItem = chooserEntry;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Chooser)) {
            return false;
        }
        Chooser chooser = (Chooser) obj;
        // List equality compares elements pairwise in order, so the same entries in a different
        // order make a different Chooser.
        return Intrinsics.areEqual(this.chooserItems, chooser.chooserItems) && Intrinsics.areEqual(this.selectedItem, chooser.selectedItem);
    }

    public int hashCode() {
        int hashCode = this.chooserItems.hashCode() * 31;
        ChooserEntry chooserEntry = this.selectedItem;
        // With no selection, the hash is 31 times the list hash. An empty list hashes to 1, which
        // gives 31.
        return hashCode + (chooserEntry == null ? 0 : chooserEntry.hashCode());
    }

    @NotNull
    public String toString() {
        return "Chooser(chooserItems=" + this.chooserItems + ", selectedItem=" + this.selectedItem + ")";
    }
}
