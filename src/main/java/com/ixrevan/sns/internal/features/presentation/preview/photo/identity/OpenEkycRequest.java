/*
 * A UI event asking the screen to open the eKYC flow for a document, carrying a country key and an
 * eKYC source id. It is a value class: equality, hashing and text form are all derived from its
 * three fields.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import com.ixrevan.sns.core.presentation.base.UiEvent;
import com.ixrevan.sns.internal.features.data.model.common.Document;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OpenEkycRequest implements UiEvent {
    public final String countryKey;
    public final Document document;
    public final String ekycSourceId;

    public OpenEkycRequest(Document document, String str, String str2) {
        this.document = document;
        this.countryKey = str;
        this.ekycSourceId = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenEkycRequest)) {
            return false;
        }
        OpenEkycRequest openEkycRequest = (OpenEkycRequest) obj;
        // Each field is compared with Intrinsics.areEqual, so two requests with the same values are
        // equal even when they are different instances.
        return Intrinsics.areEqual(this.document, openEkycRequest.document) && Intrinsics.areEqual(this.countryKey, openEkycRequest.countryKey) && Intrinsics.areEqual(this.ekycSourceId, openEkycRequest.ekycSourceId);
    }

    public int hashCode() {
        // The hash starts from the document hash times 31, adds the countryKey hash, times 31, and
        // then adds the ekycSourceId hash. Both document and ekycSourceId
        // must be non-null here, because they are dereferenced directly.
        int hashCode = this.document.hashCode();
        return this.ekycSourceId.hashCode() + (hashCode * 31 + Objects.hashCode(this.countryKey)) * 31;
    }

    public String toString() {
        Document document = this.document;
        String str = this.countryKey;
        // The text begins with "OpenEkyc(" and lists document, countryKey and ekycSourceId in that
        // order.
        return "OpenEkyc(document=" + document + ", countryKey=" + str + ", ekycSourceId=" + this.ekycSourceId + ")";
    }
}
