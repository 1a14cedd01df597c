/*
 * A UI event asking the screen to show a document selector for a document type, with an optional
 * country to prefill. It is a value class whose equality and hash come from those two fields.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SelectorRequest implements UiEvent {
    public final String documentType;
    public final String prefillCountry;

    public SelectorRequest(String str, String str2) {
        this.documentType = str;
        this.prefillCountry = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectorRequest)) {
            return false;
        }
        SelectorRequest selectorRequest = (SelectorRequest) obj;
        return Intrinsics.areEqual(this.documentType, selectorRequest.documentType) && Intrinsics.areEqual(this.prefillCountry, selectorRequest.prefillCountry);
    }

    public int hashCode() {
        // For example, documentType "A" has hash 65, giving 2015. A null prefillCountry adds 0, so
        // the result is 2015. documentType must be non-null.
        int hashCode = this.documentType.hashCode() * 31;
        String str = this.prefillCountry;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        String str = this.documentType;
        return "SelectorRequest(documentType=" + str + ", prefillCountry=" + this.prefillCountry + ")";
    }
}
