/*
 * Identifies a document option by country code and document type. Two identifiers with the same
 * pair are equal and hash alike, so they work as map keys or set members. As a DocumentOption, it
 * returns the stored country code.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentOptionIdentifier implements DocumentOption {

    @NotNull
    public final String countryCode;

    @NotNull
    public final DocumentType identityType;

    /**
     * The parameter named captureResult is stored as identityType.
     */
    public DocumentOptionIdentifier(@NotNull String countryCode, @NotNull DocumentType captureResult) {
        this.countryCode = countryCode;
        this.identityType = captureResult;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentOptionIdentifier)) {
            return false;
        }
        DocumentOptionIdentifier documentOptionIdentifier = (DocumentOptionIdentifier) obj;
        // Both fields must match. The country codes are compared as plain strings, so codes that
        // differ only in case do not match.
        return Intrinsics.areEqual(this.countryCode, documentOptionIdentifier.countryCode) && Intrinsics.areEqual(this.identityType, documentOptionIdentifier.identityType);
    }

    public int hashCode() {
        // The hash is the countryCode hash times 31 plus the type hash. For countryCode "A" (hash
        // 65), that is 2015 plus the type hash.
        return this.identityType.hashCode() + (this.countryCode.hashCode() * 31);
    }

    @NotNull
    public String toString() {
        return "DocumentOptionIdentifier(countryCode=" + this.countryCode + ", identityType=" + this.identityType + ")";
    }

    @Override // com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentOption
    @NotNull
    public String countryCode() {
        return this.countryCode;
    }
}
