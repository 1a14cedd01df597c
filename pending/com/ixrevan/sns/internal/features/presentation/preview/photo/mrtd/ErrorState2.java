/*
 * Preview state for a failed read. It holds a title, labels for the retry and skip actions, and
 * the MrtdDocument to fall back to. All four fields take part in equals and hashCode, so two
 * instances are equal only when every field matches under bs1.d.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.core.widget.autocompletePhone.TextBuilder;
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument;

import unnamed.bs1;

public final class ErrorState2 extends PreviewState {
    public final CharSequence title;
    public final CharSequence actionRetry;
    public final CharSequence actionSkip;
    public final MrtdDocument fallbackDocument;

    public ErrorState2(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, MrtdDocument mrtdDocument) {
        this.title = charSequence;
        this.actionRetry = charSequence2;
        this.actionSkip = charSequence3;
        this.fallbackDocument = mrtdDocument;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState2)) {
            return false;
        }
        ErrorState2 other = (ErrorState2) obj;
        return bs1.d(this.title, other.title) && bs1.d(this.actionRetry, other.actionRetry) && bs1.d(this.actionSkip, other.actionSkip) && bs1.d(this.fallbackDocument, other.fallbackDocument);
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // 961 is 31 squared. For example, a title hash of 1 with every other field null gives 961
        // here, then 29791, then 923521 as the result.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 961;
        CharSequence charSequence2 = this.actionRetry;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.actionSkip;
        int hashCode3 = (hashCode2 + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        MrtdDocument mrtdDocument = this.fallbackDocument;
        // A null field adds 0 at each step, so hashCode works with any mix of null fields.
        return hashCode3 + (mrtdDocument != null ? mrtdDocument.hashCode() : 0);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.actionRetry;
        CharSequence charSequence3 = this.actionSkip;
        MrtdDocument mrtdDocument = this.fallbackDocument;
        // TextBuilder.start seeds the builder with the title and retry label and their prefixes.
        // The skip label and fallback document are then appended in field order, and subtitle is
        // printed as the fixed text null.
        StringBuilder c = TextBuilder.start("Error(title=", charSequence, ", subtitle=null, actionRetry=", charSequence2, ", actionSkip=");
        c.append((Object) charSequence3);
        c.append(", fallbackDocument=");
        c.append(mrtdDocument);
        c.append(")");
        return c.toString();
    }
}
