/*
 * A UI event that carries an uploaded Document. Two events are equal when Intrinsics.d reports their
 * documents equal, and the hash is the document's own hash.
 */
package com.ixrevan.sns.internal.features.presentation.preview;

import kotlin.jvm.internal.Intrinsics;
import com.ixrevan.sns.core.presentation.base.UiEvent;
import com.ixrevan.sns.internal.features.data.model.common.Document;


public final class DocumentUploaded implements UiEvent {
    public final Document document;

    public DocumentUploaded(Document document) {
        this.document = document;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentUploaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.document, ((DocumentUploaded) obj).document);
    }

    public int hashCode() {
        // The document is dereferenced directly here, so hashCode throws NullPointerException for
        // a null document.
        return this.document.hashCode();
    }

    public String toString() {
        return "DocumentUploaded(document=" + this.document + ')';
    }
}
