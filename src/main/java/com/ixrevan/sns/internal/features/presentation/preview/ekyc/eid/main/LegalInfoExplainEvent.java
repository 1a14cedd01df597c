/*
 * One-shot UI event carrying the title, body text and button label used to explain legal
 * information. Two events with the same three texts are equal and hash the same, and toString
 * lists all three.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LegalInfoExplainEvent implements UiEvent {

    public final CharSequence title;

    public final CharSequence text;

    public final CharSequence buttonText;

    /**
     * Any of the three texts may be null: hashCode maps a null to 0, and equals compares the
     * fields pairwise with Intrinsics.areEqual.
     */
    public LegalInfoExplainEvent(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        this.title = charSequence;
        this.text = charSequence2;
        this.buttonText = charSequence3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegalInfoExplainEvent)) {
            return false;
        }
        LegalInfoExplainEvent legalInfoExplainEvent = (LegalInfoExplainEvent) obj;
        return Intrinsics.areEqual(this.title, legalInfoExplainEvent.title) && Intrinsics.areEqual(this.text, legalInfoExplainEvent.text) && Intrinsics.areEqual(this.buttonText, legalInfoExplainEvent.buttonText);
    }

    public int hashCode() {
        CharSequence charSequence = this.title;
        // This is a 31-multiplier fold. With title hash t, text hash x and button hash b, the
        // result is (t*31 + x)*31 + b, so the order of the fields changes the value.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.text;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.buttonText;
        return hashCode2 + (charSequence3 != null ? charSequence3.hashCode() : 0);
    }

    public String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.text;
        CharSequence charSequence3 = this.buttonText;
        StringBuilder sb = new StringBuilder("LegalInfoExplainEvent(title=").append((Object) charSequence).append(", text=").append((Object) charSequence2).append(", buttonText=");
        return sb.append((Object) charSequence3).append(")").toString();
    }
}
