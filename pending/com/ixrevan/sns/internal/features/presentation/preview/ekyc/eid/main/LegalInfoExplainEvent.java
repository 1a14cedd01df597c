/*
 * One-shot UI event carrying the title, body text and button label used to explain legal
 * information. Two events with the same three texts are equal and hash the same, and toString
 * lists all three.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.UiEvent;
import com.ixrevan.sns.core.widget.autocompletePhone.StringBuilders;

import unnamed.bs1;
import unnamed.uv3;

public final class LegalInfoExplainEvent implements UiEvent {

    public final CharSequence title;

    public final CharSequence text;

    public final CharSequence buttonText;

    /**
     * Any of the three texts may be null: hashCode maps a null to 0, and equals compares the
     * fields pairwise with bs1.d.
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
        return bs1.d(this.title, legalInfoExplainEvent.title) && bs1.d(this.text, legalInfoExplainEvent.text) && bs1.d(this.buttonText, legalInfoExplainEvent.buttonText);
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
        StringBuilder sb = StringBuilders.start("LegalInfoExplainEvent(title=", charSequence, ", text=", charSequence2, ", buttonText=");
        return uv3.k(sb, charSequence3, ")");
    }
}
