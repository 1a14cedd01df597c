/*
 * Preview state for a finished read that holds only a title. Equality and hashing depend on that
 * title alone.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import unnamed.bs1;

public final class CompleteState2 extends PreviewState {
    public final CharSequence title;

    public CompleteState2(CharSequence charSequence) {
        this.title = charSequence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteState2)) {
            return false;
        }
        CompleteState2 other = (CompleteState2) obj;
        return !bs1.d(this.title, other.title) ? false : true;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // A null title hashes to 0. Otherwise the title's hash is multiplied by 31, so a title
        // hash of 2 gives 62.
        return (charSequence == null ? 0 : charSequence.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // subtitle is printed as the fixed text null, because the class has no subtitle field.
        return "Complete(title=" + ((Object) this.title) + ", subtitle=null)";
    }
}
