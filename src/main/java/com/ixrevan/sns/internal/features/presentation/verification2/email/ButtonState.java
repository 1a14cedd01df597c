/*
 * Text and enabled flag for the primary send button, built by EmailViewStateCombiner and compared
 * by value inside ViewState.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonState {

    public final CharSequence text;

    public final boolean enabled;

    /**
     * No text and disabled; this is the button used by the placeholder ViewState.
     */
    public ButtonState() {
        this((String) null, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonState)) {
            return false;
        }
        ButtonState other = (ButtonState) obj;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.text;
        // Multiplies the text hash by 31 and adds Boolean.hashCode, which is 1231 for true and
        // 1237 for false. A null text with false gives 0 * 31 + 1237 = 1237.
        return Boolean.hashCode(this.enabled) + ((charSequence == null ? 0 : charSequence.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ButtonState(text=" + this.text + ", enabled=" + this.enabled + ")";
    }

    public ButtonState(String str, boolean z) {
        this.text = str;
        this.enabled = z;
    }
}
