/*
 * Pairs a country key with a source id that were given up front, compared by value.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.jvm.internal.Intrinsics;

public final class PredefinedParams {

    public final String countryKey;

    public final String sourceId;

    /**
     * Nothing here checks the values; EkycViewModelFactory builds this only after finding both
     * strings non-null and not blank.
     */
    public PredefinedParams(String countryKey, String sourceId) {
        this.countryKey = countryKey;
        this.sourceId = sourceId;
    }

    @Override
    public final String toString() {
        String str = this.countryKey;
        String str2 = this.sourceId;
        return "PredefinedParams(countryKey=" + str + ", sourceId=" + str2 + ")";
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields without a null check, so it relies on the non-null values that
        // the constructor's callers supply.
        return (this.countryKey.hashCode() * 31) + this.sourceId.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PredefinedParams)) {
            return false;
        }
        PredefinedParams predefinedParams = (PredefinedParams) other;
        return Intrinsics.areEqual(this.countryKey, predefinedParams.countryKey) && Intrinsics.areEqual(this.sourceId, predefinedParams.sourceId);
    }
}
