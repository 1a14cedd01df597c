/*
 * Value key made of a country key, an id document type and a side. equals compares the two strings
 * null-safely and compares sideness by reference, and hashCode mixes the same three fields, so
 * equal keys hash alike.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.jvm.internal.Intrinsics;
import com.ixrevan.sentry.HashCodes;
import com.ixrevan.sns.internal.features.domain.documents.DocumentSideness;

import unnamed.kt;

public final class CountryDocumentKey {
    public final String countryKey;
    public final String idDocType;
    public final DocumentSideness sideness;

    public CountryDocumentKey(String countryKey, String idDocType, DocumentSideness sideness) {
        this.countryKey = countryKey;
        this.idDocType = idDocType;
        this.sideness = sideness;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryDocumentKey)) {
            return false;
        }
        CountryDocumentKey other = (CountryDocumentKey) obj;
        if (!Intrinsics.areEqual(this.countryKey, other.countryKey) || !Intrinsics.areEqual(this.idDocType, other.idDocType) || this.sideness != other.sideness) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both countryKey and sideness are dereferenced here, so either being null throws, even
        // though equals tolerates null strings. idDocType is passed to HashCodes.combine as it is.
        return this.sideness.hashCode() + HashCodes.combine(this.idDocType, this.countryKey.hashCode() * 31, 31);
    }

    public final String toString() {
        // The text opens with "Result(" and not the class name, so log output cannot tell this key
        // from other types printed that way.
        StringBuilder builder = kt.o("Result(countryKey=", this.countryKey, ", idDocType=", this.idDocType, ", sideness=");
        builder.append(this.sideness);
        builder.append(")");
        return builder.toString();
    }
}
