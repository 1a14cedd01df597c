/*
 * An MrtdState holding five text values: a title, a markdown body and the labels for the more,
 * start and skip actions. Value equality, hash and text form each cover all five in that order,
 * and any of them may be null.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.core.widget.autocompletePhone.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class IntroState extends MrtdState {

    public final CharSequence title;

    public final CharSequence bodyMarkdown;

    public final CharSequence actionMore;

    public final CharSequence actionStart;

    public final CharSequence actionSkip;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroState)) {
            return false;
        }
        IntroState introState = (IntroState) obj;
        // Fields are compared in declaration order with Intrinsics.areEqual, which counts two
        // nulls as equal.
        return Intrinsics.areEqual(this.title, introState.title) && Intrinsics.areEqual(this.bodyMarkdown, introState.bodyMarkdown) && Intrinsics.areEqual(this.actionMore, introState.actionMore) && Intrinsics.areEqual(this.actionStart, introState.actionStart) && Intrinsics.areEqual(this.actionSkip, introState.actionSkip);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null. A title hash
        // of 1 with the rest null goes 31, 961, 29791, 923521; an actionSkip hash of 5 with the
        // rest null gives 5.
        int iHashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.bodyMarkdown;
        int iHashCode2 = (iHashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.actionMore;
        int iHashCode3 = (iHashCode2 + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        CharSequence charSequence4 = this.actionStart;
        int iHashCode4 = (iHashCode3 + (charSequence4 == null ? 0 : charSequence4.hashCode())) * 31;
        CharSequence charSequence5 = this.actionSkip;
        return iHashCode4 + (charSequence5 != null ? charSequence5.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.bodyMarkdown;
        CharSequence charSequence3 = this.actionMore;
        CharSequence charSequence4 = this.actionStart;
        CharSequence charSequence5 = this.actionSkip;
        // The helper calls and the final append lay out labels and values alternately, ending with
        // actionSkip and a closing parenthesis.
        StringBuilder sbC = TextBuilder.newBuilder("Intro(title=", charSequence, ", bodyMarkdown=", charSequence2, ", actionMore=");
        TextBuilder.appendFields(sbC, charSequence3, ", actionStart=", charSequence4, ", actionSkip=");
        return sbC.append((Object) charSequence5).append(")").toString();
    }

    /**
     * Argument order is title, body, more, start, skip; all five are CharSequence, so swapped
     * arguments still compile.
     */
    public IntroState(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5) {
        this.title = charSequence;
        this.bodyMarkdown = charSequence2;
        this.actionMore = charSequence3;
        this.actionStart = charSequence4;
        this.actionSkip = charSequence5;
    }
}
