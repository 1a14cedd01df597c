/*
 * Event carrying one Document. Two instances are equal when bs1.d accepts their documents, and
 * toString prints DocumentUploaded(document=...).
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import com.ixrevan.sns.core.presentation.base.UiEvent;
import com.ixrevan.sns.internal.features.data.model.common.Document;

import unnamed.bs1;

public final class DocumentUploadedEvent implements UiEvent {
    public final Document document;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentUploadedEvent)) {
            return false;
        }
        return bs1.d(this.document, ((DocumentUploadedEvent) obj).document);
    }

    @Override
    public int hashCode() {
        return this.document.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentUploaded(document=" + this.document + ")";
    }

    public DocumentUploadedEvent(Document document) {
        this.document = document;
    }
}
