/*
 * Immutable value pairing a button's label with whether it is enabled; equality, hashing and
 * toString cover both fields, so two instances with equal text and flag compare equal.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ButtonState {
    public final CharSequence text;
    public final boolean enabled;

    public ButtonState(String str, boolean z) {
        this.text = str;
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonState)) {
            return false;
        }
        ButtonState buttonState = (ButtonState) obj;
        if (!Intrinsics.areEqual(this.text, buttonState.text)) {
            return false;
        }
        return this.enabled == buttonState.enabled;
    }

    /**
     * Computes 31 * hash(text) + hash(enabled), with a null text hashing to 0; for example null
     * text and enabled true give 0 * 31 + 1231 = 1231.
     */
    public final int hashCode() {
        CharSequence charSequence = this.text;
        return Boolean.hashCode(this.enabled) + ((charSequence == null ? 0 : charSequence.hashCode()) * 31);
    }

    public final String toString() {
        CharSequence charSequence = this.text;
        boolean z = this.enabled;
        return "ButtonState(text=" + charSequence + ", enabled=" + z + ")";
    }
}
