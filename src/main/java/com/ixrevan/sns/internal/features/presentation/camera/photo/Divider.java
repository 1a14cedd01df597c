/*
 * List item holding an optional text. Its equality, hashing and printing depend on that text
 * alone.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Divider implements ListItem {

    @Nullable
    public final CharSequence text;

    /**
     * Only a String is accepted here, even though the field is a CharSequence, so styled text
     * cannot be passed in through this constructor.
     */
    public Divider(@Nullable String text) {
        this.text = text;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Divider)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((Divider) obj).text);
    }

    public int hashCode() {
        CharSequence charSequence = this.text;
        if (charSequence == null) {
            // A null text hashes to 0, which agrees with two null-text dividers being equal.
            return 0;
        }
        return charSequence.hashCode();
    }

    @NotNull
    public String toString() {
        return "Divider(text=" + ((Object) this.text) + ")";
    }
}
