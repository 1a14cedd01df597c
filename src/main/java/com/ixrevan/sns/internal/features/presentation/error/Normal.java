/*
 * Error presentation holding a title, subtitle and button label, compared, hashed and printed
 * field by field in the way of a Kotlin data class.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import kotlin.jvm.internal.Intrinsics;

public final class Normal extends ErrorPresentation {
    public final String button;
    public final CharSequence subtitle;
    public final CharSequence title;

    /**
     * title and subtitle may be null, and equals and hashCode handle that; hashCode requires
     * button to be non-null.
     */
    public Normal(CharSequence charSequence, CharSequence charSequence2, String str) {
        this.title = charSequence;
        this.subtitle = charSequence2;
        this.button = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Normal)) {
            return false;
        }
        Normal normal = (Normal) obj;
        return Intrinsics.areEqual(this.title, normal.title) && Intrinsics.areEqual(this.subtitle, normal.subtitle) && Intrinsics.areEqual(this.button, normal.button);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        CharSequence charSequence = this.title;
        // Null fields hash as 0. For example, a null title, a subtitle hashing to s and a button
        // hashing to b give (0 * 31 + s) * 31 + b = 31s + b.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subtitle;
        return ((hashCode + (charSequence2 != null ? charSequence2.hashCode() : 0)) * 31) + this.button.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subtitle;
        String str = this.button;
        // Null title or subtitle prints as the word null.
        return "Normal(title=" + ((Object) charSequence) + ", subtitle=" + ((Object) charSequence2) + ", button=" + str + ")";
    }
}
