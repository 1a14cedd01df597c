/*
 * Preview state shown before reading starts. It holds a title, a markdown body and labels for the
 * more, start and skip actions. All five fields are compared with bs1.d, folded into a 31-based
 * hash, and printed as Intro(...) through TextBuilder and uv3.k.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.core.widget.autocompletePhone.TextBuilder;

import unnamed.bs1;
import unnamed.uv3;

public final class IntroState2 extends PreviewState {
    public final CharSequence title;
    public final CharSequence bodyMarkdown;
    public final CharSequence actionMore;
    public final CharSequence actionStart;
    public final CharSequence actionSkip;

    /**
     * bodyMarkdown is the only argument typed String. It is stored as a CharSequence like the
     * other four.
     */
    public IntroState2(CharSequence charSequence, String str, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4) {
        this.title = charSequence;
        this.bodyMarkdown = str;
        this.actionMore = charSequence2;
        this.actionStart = charSequence3;
        this.actionSkip = charSequence4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroState2)) {
            return false;
        }
        IntroState2 other = (IntroState2) obj;
        return bs1.d(this.title, other.title) && bs1.d(this.bodyMarkdown, other.bodyMarkdown) && bs1.d(this.actionMore, other.actionMore) && bs1.d(this.actionStart, other.actionStart) && bs1.d(this.actionSkip, other.actionSkip);
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // Each field is folded in as hash = (hash + fieldHash) * 31, with null counting as 0, and
        // the last field is added without multiplying. For example, a title hash of 1 with all
        // else null gives 31^4 = 923521.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.bodyMarkdown;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.actionMore;
        int hashCode3 = (hashCode2 + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        CharSequence charSequence4 = this.actionStart;
        int hashCode4 = (hashCode3 + (charSequence4 == null ? 0 : charSequence4.hashCode())) * 31;
        CharSequence charSequence5 = this.actionSkip;
        return hashCode4 + (charSequence5 != null ? charSequence5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.bodyMarkdown;
        CharSequence charSequence3 = this.actionMore;
        CharSequence charSequence4 = this.actionStart;
        CharSequence charSequence5 = this.actionSkip;
        // start writes the title and body with their labels, and TextBuilder.append adds
        // actionMore and actionStart. uv3.k then receives the builder, actionSkip and the closing
        // parenthesis.
        StringBuilder c = TextBuilder.start("Intro(title=", charSequence, ", bodyMarkdown=", charSequence2, ", actionMore=");
        TextBuilder.append(c, charSequence3, ", actionStart=", charSequence4, ", actionSkip=");
        return uv3.k(c, charSequence5, ")");
    }
}
