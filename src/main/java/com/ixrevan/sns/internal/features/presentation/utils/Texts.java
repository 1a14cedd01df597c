/*
 * Immutable value of seven CharSequence texts. Its equals, hashCode and toString each cover every
 * field in declaration order and accept null in any field.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.jvm.internal.Intrinsics;


public final class Texts {
    public final CharSequence addFileLabel;
    public final CharSequence addOptionalFileLabel;
    public final CharSequence documentLabel;
    public final CharSequence optionalDocumentLabel;
    public final CharSequence uploading;
    public final CharSequence processing;
    public final CharSequence optionalSuffix;

    /**
     * Arguments are assigned by position, so callers must pass them in field order, from
     * addFileLabel first to optionalSuffix last; swapping two would compile without error.
     */
    public Texts(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5, CharSequence charSequence6, CharSequence charSequence7) {
        this.addFileLabel = charSequence;
        this.addOptionalFileLabel = charSequence2;
        this.documentLabel = charSequence3;
        this.optionalDocumentLabel = charSequence4;
        this.uploading = charSequence5;
        this.processing = charSequence6;
        this.optionalSuffix = charSequence7;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Texts)) {
            return false;
        }
        Texts other = (Texts) object;
        if (!Intrinsics.areEqual(this.addFileLabel, other.addFileLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addOptionalFileLabel, other.addOptionalFileLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentLabel, other.documentLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionalDocumentLabel, other.optionalDocumentLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploading, other.uploading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processing, other.processing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionalSuffix, other.optionalSuffix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.addFileLabel;
        // Starting at 0 means a null optionalSuffix adds nothing.
        int hashCode = 0;
        int n = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.addOptionalFileLabel;
        int n2 = (n + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.documentLabel;
        int n3 = (n2 + (charSequence3 == null ? 0 : charSequence3.hashCode())) * 31;
        CharSequence charSequence4 = this.optionalDocumentLabel;
        int n4 = (n3 + (charSequence4 == null ? 0 : charSequence4.hashCode())) * 31;
        CharSequence charSequence5 = this.uploading;
        int n5 = (n4 + (charSequence5 == null ? 0 : charSequence5.hashCode())) * 31;
        CharSequence charSequence6 = this.processing;
        int n6 = (n5 + (charSequence6 == null ? 0 : charSequence6.hashCode())) * 31;
        CharSequence charSequence7 = this.optionalSuffix;
        if (charSequence7 != null) {
            hashCode = charSequence7.hashCode();
        }
        return n6 + hashCode;
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.addFileLabel;
        CharSequence charSequence2 = this.addOptionalFileLabel;
        CharSequence charSequence3 = this.documentLabel;
        CharSequence charSequence4 = this.optionalDocumentLabel;
        CharSequence charSequence5 = this.uploading;
        CharSequence charSequence6 = this.processing;
        CharSequence charSequence7 = this.optionalSuffix;
        // StringBuilder.append prints a null field as the text null, so toString does not fail on
        // null labels.
        final StringBuilder sb = new StringBuilder("Texts(addFileLabel=").append(charSequence)
                .append(", addOptionalFileLabel=").append(charSequence2).append(", documentLabel=");
        sb.append(charSequence3).append(", optionalDocumentLabel=").append(charSequence4).append(", uploading=");
        sb.append(charSequence5).append(", processing=").append(charSequence6).append(", optionalSuffix=");
        return sb.append(charSequence7).append(")").toString();
    }
}
