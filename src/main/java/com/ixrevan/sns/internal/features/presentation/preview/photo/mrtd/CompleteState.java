/*
 * An MrtdState that holds only a title, with value equality, hash and text form built from it.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteState extends MrtdState {

    public final CharSequence title;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CompleteState) && Intrinsics.areEqual(this.title, ((CompleteState) obj).title);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // The hash is the title's hash times 31, or 0 for a null title, e.g. a hash of 2 gives 62.
        // The text form prints subtitle=null, which is literal text and not a field.
        return (charSequence == null ? 0 : charSequence.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Complete(title=" + ((Object) this.title) + ", subtitle=null)";
    }

    public CompleteState(CharSequence charSequence) {
        this.title = charSequence;
    }
}
