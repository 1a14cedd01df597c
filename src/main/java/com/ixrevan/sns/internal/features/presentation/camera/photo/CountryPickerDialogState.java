/*
 * Wraps the list of country items for a country picker dialog as a value, so two states with equal
 * lists compare equal and hash alike.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerDialogState {

    @NotNull
    public final List<CountryItem> items;

    public CountryPickerDialogState(@NotNull List<CountryItem> list) {
        this.items = list;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryPickerDialogState)) {
            return false;
        }
        // Order matters, because List equality compares elements pairwise in sequence.
        return Intrinsics.areEqual(this.items, ((CountryPickerDialogState) obj).items);
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    @NotNull
    public String toString() {
        // The printed label leaves out the State suffix of the class name, so search logs for
        // CountryPickerDialog.
        return "CountryPickerDialog(items=" + this.items + ")";
    }
}
