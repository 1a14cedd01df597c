/*
 * Pairs an optional footer text with the continue button's state. Equality, hashing and toString
 * combine both parts and defer to ButtonState for the button.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Footer {

    @NotNull
    public final ButtonState continueButton;

    @Nullable
    public final CharSequence text;

    public Footer(@Nullable CharSequence charSequence, @NotNull ButtonState buttonState) {
        this.text = charSequence;
        this.continueButton = buttonState;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Footer)) {
            return false;
        }
        Footer footer = (Footer) obj;
        // Texts are compared through the receiver's equals method, so a String text only matches
        // another String, whatever characters a styled text holds.
        return Intrinsics.areEqual(this.text, footer.text) && Intrinsics.areEqual(this.continueButton, footer.continueButton);
    }

    public int hashCode() {
        CharSequence charSequence = this.text;
        // With a null text, the hash reduces to the button hash: 0 * 31 +
        // continueButton.hashCode().
        return this.continueButton.hashCode() + ((charSequence == null ? 0 : charSequence.hashCode()) * 31);
    }

    @NotNull
    public String toString() {
        CharSequence charSequence = this.text;
        ButtonState buttonState = this.continueButton;
        StringBuilder sb = new StringBuilder();
        sb.append("Footer(text=");
        // The cast selects append(Object), which prints the text through toString and prints
        // "null" when the text is absent.
        sb.append((Object) charSequence);
        sb.append(", continueButton=");
        sb.append(buttonState);
        sb.append(")");
        return sb.toString();
    }
}
