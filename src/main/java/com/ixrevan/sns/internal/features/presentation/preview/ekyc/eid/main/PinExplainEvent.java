/*
 * One-shot UI event with the text and button label for explaining the PIN, compared and hashed by
 * those two values.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PinExplainEvent implements UiEvent {

    public final CharSequence text;

    public final CharSequence buttonText;

    public PinExplainEvent(CharSequence charSequence, CharSequence charSequence2) {
        this.text = charSequence;
        this.buttonText = charSequence2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinExplainEvent)) {
            return false;
        }
        PinExplainEvent pinExplainEvent = (PinExplainEvent) obj;
        return Intrinsics.areEqual(this.text, pinExplainEvent.text) && Intrinsics.areEqual(this.buttonText, pinExplainEvent.buttonText);
    }

    public int hashCode() {
        CharSequence charSequence = this.text;
        // Either field may be null and then counts as 0. With text hash t and button hash b, the
        // result is t*31 + b.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.buttonText;
        return hashCode + (charSequence2 != null ? charSequence2.hashCode() : 0);
    }

    public String toString() {
        CharSequence charSequence = this.text;
        CharSequence charSequence2 = this.buttonText;
        StringBuilder sb = new StringBuilder("PinExplainEvent(text=");
        // The cast picks the append(Object) overload, and a null text prints as null.
        sb.append((Object) charSequence);
        sb.append(", buttonText=");
        sb.append((Object) charSequence2);
        sb.append(")");
        return sb.toString();
    }
}
