/*
 * Chooser content holding an informational text. The text is accepted only as Spanned, so its
 * formatting spans come with it.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.text.Spanned;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Info implements ChooserContent {

    @NotNull
    public final CharSequence info;

    public Info(@NotNull Spanned spanned) {
        this.info = spanned;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Info)) {
            return false;
        }
        // Equality depends on how the stored Spanned object implements equals.
        return Intrinsics.areEqual(this.info, ((Info) obj).info);
    }

    public int hashCode() {
        return this.info.hashCode();
    }

    @NotNull
    public String toString() {
        // Printing goes through the text's string form, which keeps the characters but drops the
        // spans.
        return "Info(info=" + ((Object) this.info) + ")";
    }
}
