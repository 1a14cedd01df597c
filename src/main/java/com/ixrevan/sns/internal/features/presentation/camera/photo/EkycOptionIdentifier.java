/*
 * Identifies an option by a country code and a source id string, and takes its place among
 * DocumentOption values. Equal pairs give equal identifiers and equal hashes, and only the country
 * code is exposed through the interface.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EkycOptionIdentifier implements DocumentOption {

    @NotNull
    public final String countryCode;

    @NotNull
    public final String sourceId;

    public EkycOptionIdentifier(@NotNull String countryCode, @NotNull String sourceId) {
        this.countryCode = countryCode;
        this.sourceId = sourceId;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EkycOptionIdentifier)) {
            return false;
        }
        EkycOptionIdentifier ekycOptionIdentifier = (EkycOptionIdentifier) obj;
        // Both strings are compared exactly, so a change of case in either one makes the
        // identifiers unequal.
        return Intrinsics.areEqual(this.countryCode, ekycOptionIdentifier.countryCode) && Intrinsics.areEqual(this.sourceId, ekycOptionIdentifier.sourceId);
    }

    public int hashCode() {
        // Example: countryCode "A" (hash 65) with sourceId "B" (hash 66) gives 65 * 31 + 66 =
        // 2081.
        return this.sourceId.hashCode() + (this.countryCode.hashCode() * 31);
    }

    @NotNull
    public String toString() {
        return "EkycOptionIdentifier(countryCode=" + this.countryCode + ", sourceId=" + this.sourceId + ")";
    }

    @Override // com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentOption
    @NotNull
    public String countryCode() {
        return this.countryCode;
    }
}
