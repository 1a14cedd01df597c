/*
 * An MrtdState holding a title, a subtitle and a cancel label, any of which may be null, with
 * value equality, hash and text form over all three.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.core.widget.autocompletePhone.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ListeningState extends MrtdState {

    public final CharSequence title;

    /**
     * Unlike in CompleteState and ErrorState, subtitle is a real field here and takes part in
     * equality and the hash.
     */
    public final CharSequence subtitle;

    public final CharSequence actionCancel;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListeningState)) {
            return false;
        }
        ListeningState listeningState = (ListeningState) obj;
        // Intrinsics.areEqual makes the comparison null-safe, so two states are equal when their
        // nulls sit in the same places and their other fields are equal.
        return Intrinsics.areEqual(this.title, listeningState.title) && Intrinsics.areEqual(this.subtitle, listeningState.subtitle) && Intrinsics.areEqual(this.actionCancel, listeningState.actionCancel);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // Hashes fold as (title × 31 + subtitle) × 31 + cancel, with 0 for null: hashes of 1, 2
        // and 3 give 1026.
        int iHashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subtitle;
        int iHashCode2 = (iHashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.actionCancel;
        return iHashCode2 + (charSequence3 != null ? charSequence3.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        CharSequence charSequence3 = this.actionCancel;
        StringBuilder sbC = TextBuilder.newBuilder("Listening(title=", charSequence, ", subtitle=", charSequence2, ", actionCancel=");
        return sbC.append((Object) charSequence3).append(")").toString();
    }

    public ListeningState(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        this.title = charSequence;
        this.subtitle = charSequence2;
        this.actionCancel = charSequence3;
    }
}
