package com.ixrevan.sns.internal.features.data.model.common;

import kotlin.jvm.internal.Intrinsics;

/**
 * A document type of the common model, by its idDocSetType value (e.g. "PHONE_VERIFICATION",
 * "VIDEO_IDENT", "TYPE_UNKNOWN").
 */
public final class DocumentType {

    public final String value;

    public DocumentType(String str) {
        this.value = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentType)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((DocumentType) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "DocumentType(value=" + this.value + ")";
    }
}
