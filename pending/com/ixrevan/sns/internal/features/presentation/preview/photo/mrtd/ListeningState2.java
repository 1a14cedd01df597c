/*
 * Preview state named Listening that holds a title, a subtitle and a cancel-action label. All
 * three fields drive equals and hashCode, so states that differ only in subtitle are distinct.
 * toString prints them as Listening(...).
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.core.widget.autocompletePhone.TextBuilder;

import unnamed.bs1;
import unnamed.uv3;

public final class ListeningState2 extends PreviewState {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence actionCancel;

    public ListeningState2(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        this.title = charSequence;
        this.subtitle = charSequence2;
        this.actionCancel = charSequence3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListeningState2)) {
            return false;
        }
        ListeningState2 other = (ListeningState2) obj;
        return bs1.d(this.title, other.title) && bs1.d(this.subtitle, other.subtitle) && bs1.d(this.actionCancel, other.actionCancel);
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // The hash chain counts null as 0. For example, a title hash of 2 and a subtitle hash of 3
        // with no cancel label give (2*31+3)*31 = 2015.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subtitle;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.actionCancel;
        return hashCode2 + (charSequence3 != null ? charSequence3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        CharSequence charSequence3 = this.actionCancel;
        // The builder from TextBuilder.start already holds the title and subtitle. uv3.k receives
        // it with actionCancel and the closing parenthesis.
        StringBuilder c = TextBuilder.start("Listening(title=", charSequence, ", subtitle=", charSequence2, ", actionCancel=");
        return uv3.k(c, charSequence3, ")");
    }
}
