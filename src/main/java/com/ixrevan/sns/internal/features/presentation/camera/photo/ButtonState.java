/*
 * Immutable value that pairs an optional button label with an enabled flag. Equality, hashing and
 * the text form are all computed from both fields.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonState {

    @Nullable
    public final CharSequence text;

    public ButtonState(@Nullable CharSequence text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonState)) {
            return false;
        }
        ButtonState buttonState = (ButtonState) obj;
        // Labels are compared with the label's own equals method, so a String label only ever
        // equals another String. A styled label holding the same characters does not match it.
        return Intrinsics.areEqual(this.text, buttonState.text) && this.enabled == buttonState.enabled;
    }

    public int hashCode() {
        CharSequence charSequence = this.text;
        // The hash is 31 times the label hash (0 when the label is null) plus the flag hash. For a
        // null label with enabled true, that gives 0 + 1231 = 1231.
        return Boolean.hashCode(this.enabled) + ((charSequence == null ? 0 : charSequence.hashCode()) * 31);
    }

    @NotNull
    public String toString() {
        CharSequence charSequence = this.text;
        boolean enabled = this.enabled;
        StringBuilder sb = new StringBuilder();
        sb.append("ButtonState(text=");
        // The cast selects append(Object), which prints "null" when there is no label.
        sb.append((Object) charSequence);
        sb.append(", enabled=");
        sb.append(enabled);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Set only in the constructor even though it is declared last. It is the second input to
     * equality and hashing.
     */
    public final boolean enabled;
}
