/*
 * Preview state during reading. It holds a title, a subtitle, a cancel label and an integer
 * progress, with value equality, hashing and a Reading(...) toString.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.core.widget.autocompletePhone.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingState extends PreviewState {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence actionCancel;
    /**
     * progress is stored exactly as given, with no range check here. It is compared with == and
     * hashed along with the text fields.
     */
    public final int progress;

    /**
     * title is taken as a String but stored as a CharSequence.
     */
    public ReadingState(String str, CharSequence charSequence, CharSequence charSequence2, int i) {
        this.title = str;
        this.subtitle = charSequence;
        this.actionCancel = charSequence2;
        this.progress = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadingState)) {
            return false;
        }
        ReadingState other = (ReadingState) obj;
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subtitle, other.subtitle) && Intrinsics.areEqual(this.actionCancel, other.actionCancel) && this.progress == other.progress;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subtitle;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.actionCancel;
        // progress is added last through Integer.hashCode, which returns the int itself. For
        // example, a title hash of 1, other text null and progress 50 give ((31*31)+0)*31 + 50 =
        // 29841.
        return Integer.hashCode(this.progress) + ((hashCode2 + (charSequence3 != null ? charSequence3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        CharSequence charSequence3 = this.actionCancel;
        int i = this.progress;
        StringBuilder c = TextBuilder.start("Reading(title=", charSequence, ", subtitle=", charSequence2, ", actionCancel=");
        c.append((Object) charSequence3);
        c.append(", progress=");
        c.append(i);
        c.append(")");
        return c.toString();
    }
}
