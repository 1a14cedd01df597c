/*
 * Pairs a document type with a country, giving field-wise equality, a 31-based hash and a
 * Config(...) toString.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import unnamed.bs1;
import unnamed.kt;

public final class DocumentConfig {
    public final String idDocType;
    public final String country;

    public DocumentConfig(String str, String str2) {
        this.idDocType = str;
        this.country = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentConfig)) {
            return false;
        }
        DocumentConfig other = (DocumentConfig) obj;
        return bs1.d(this.idDocType, other.idDocType) && bs1.d(this.country, other.country);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each one directly. For
        // example, a type hash of 2 and a country hash of 5 give 5 + 2*31 = 67.
        return this.country.hashCode() + (this.idDocType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return kt.i("Config(idDocType=", this.idDocType, ", country=", this.country, ")");
    }
}
