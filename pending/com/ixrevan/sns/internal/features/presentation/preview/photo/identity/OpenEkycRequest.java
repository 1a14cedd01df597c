/*
 * A UI event asking the screen to open the eKYC flow for a document, carrying a country key and an
 * eKYC source id. It is a value class: equality, hashing and text form are all derived from its
 * three fields.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import com.ixrevan.sentry.HashCodeHelper;
import com.ixrevan.sns.core.presentation.base.UiEvent;
import com.ixrevan.sns.internal.features.data.model.common.Document;

import unnamed.ArrayFactory;
import unnamed.NullSafe;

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
        // Each field is compared with NullSafe.equal, so two requests with the same values are
        // equal even when they are different instances.
        return NullSafe.equal(this.document, openEkycRequest.document) && NullSafe.equal(this.countryKey, openEkycRequest.countryKey) && NullSafe.equal(this.ekycSourceId, openEkycRequest.ekycSourceId);
    }

    public int hashCode() {
        // The hash starts from the document hash times 31, mixes in countryKey through
        // HashCodeHelper.mix, and then adds the ekycSourceId hash. Both document and ekycSourceId
        // must be non-null here, because they are dereferenced directly.
        int hashCode = this.document.hashCode();
        return this.ekycSourceId.hashCode() + HashCodeHelper.mix(this.countryKey, hashCode * 31, 31);
    }

    public String toString() {
        Document document = this.document;
        String str = this.countryKey;
        // The text begins with "OpenEkyc(" and lists document, countryKey and ekycSourceId in that
        // order.
        return ArrayFactory.finish(new StringBuilder("OpenEkyc(document=").append(document).append(", countryKey=").append(str).append(", ekycSourceId="), this.ekycSourceId, ")");
    }
}
