/*
 * Immutable pair of an optional current country key and a document list, with value equality over
 * both fields. The key may be null, but documents is dereferenced in hashCode and must not be.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class CountryDocumentsResult {
    public final String currentCountryKey;
    public final List documents;

    public CountryDocumentsResult(String currentCountryKey, List documents) {
        this.currentCountryKey = currentCountryKey;
        this.documents = documents;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryDocumentsResult)) {
            return false;
        }
        CountryDocumentsResult countryDocumentsResult = (CountryDocumentsResult) obj;
        if (!Intrinsics.areEqual(this.currentCountryKey, countryDocumentsResult.currentCountryKey) || !Intrinsics.areEqual(this.documents, countryDocumentsResult.documents)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String currentCountryKey = this.currentCountryKey;
        // A null key adds 0. For example, a null key with an empty list gives 1, since an empty
        // List hashes to 1, plus 0 times 31, which is 1.
        return this.documents.hashCode() + ((currentCountryKey == null ? 0 : currentCountryKey.hashCode()) * 31);
    }

    public final String toString() {
        return "Result(currentCountryKey=" + this.currentCountryKey + ", documents=" + this.documents + ")";
    }
}
