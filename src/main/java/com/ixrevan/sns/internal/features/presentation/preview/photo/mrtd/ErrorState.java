/*
 * An MrtdState carrying a title, retry and skip labels and a fallback MrtdDocument. equals,
 * hashCode and toString all cover the four fields, so two errors with equal content compare equal.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.core.widget.autocompletePhone.TextBuilder;
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends MrtdState {

    public final CharSequence title;

    public final CharSequence actionRetry;

    public final CharSequence actionSkip;

    public final MrtdDocument fallbackDocument;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // Intrinsics.areEqual treats two nulls as equal and null against a value as unequal, so
        // every field may be null.
        return Intrinsics.areEqual(this.title, errorState.title) && Intrinsics.areEqual(this.actionRetry, errorState.actionRetry) && Intrinsics.areEqual(this.actionSkip, errorState.actionSkip) && Intrinsics.areEqual(this.fallbackDocument, errorState.fallbackDocument);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // 961 is 31 × 31: a subtitle slot that is always null adds 0 between title and
        // actionRetry. A title hash of 1 with the rest null goes 961, then 29791, then 923521.
        int iHashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 961;
        CharSequence charSequence2 = this.actionRetry;
        int iHashCode2 = (iHashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.actionSkip;
        int iHashCode3 = (iHashCode2 + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        MrtdDocument mrtdDocument = this.fallbackDocument;
        return iHashCode3 + (mrtdDocument != null ? mrtdDocument.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.actionRetry;
        CharSequence charSequence3 = this.actionSkip;
        MrtdDocument mrtdDocument = this.fallbackDocument;
        // subtitle=null is fixed text; the class has no subtitle field.
        StringBuilder sbC = TextBuilder.newBuilder("Error(title=", charSequence, ", subtitle=null, actionRetry=", charSequence2, ", actionSkip=");
        sbC.append((Object) charSequence3);
        sbC.append(", fallbackDocument=");
        sbC.append(mrtdDocument);
        sbC.append(")");
        return sbC.toString();
    }

    /**
     * Nothing is checked here; the null-safe equals and hash accept null in any position.
     */
    public ErrorState(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, MrtdDocument mrtdDocument) {
        this.title = charSequence;
        this.actionRetry = charSequence2;
        this.actionSkip = charSequence3;
        this.fallbackDocument = mrtdDocument;
    }
}
