/*
 * Holds an error message and its button label as a UI event that is compared by value.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent implements UiEvent {
    public final CharSequence errorText;
    public final CharSequence buttonText;

    public ErrorEvent(CharSequence errorText, CharSequence buttonText) {
        this.errorText = errorText;
        this.buttonText = buttonText;
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.errorText;
        CharSequence charSequence2 = this.buttonText;
        // Both texts are cast to Object so concatenation uses their own toString, whatever
        // CharSequence they are; a null prints as "null".
        return "ErrorEvent(errorText=" + ((Object) charSequence) + ", buttonText=" + ((Object) charSequence2) + ")";
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.errorText;
        // Null-safe two-field hash. For example, a null errorText with buttonText "OK" gives 0 *
        // 31 + "OK".hashCode().
        int result = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.buttonText;
        return result + (charSequence2 != null ? charSequence2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorEvent)) {
            return false;
        }
        ErrorEvent errorEvent = (ErrorEvent) other;
        // Equality delegates to each CharSequence's own equals, so a String and another
        // CharSequence type with the same characters may compare unequal.
        return Intrinsics.areEqual(this.errorText, errorEvent.errorText) && Intrinsics.areEqual(this.buttonText, errorEvent.buttonText);
    }
}
