/*
 * Event carrying one Document. Two instances are equal when Intrinsics.d accepts their documents, and
 * toString prints DocumentUploaded(document=...).
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.jvm.internal.Intrinsics;
import com.ixrevan.sns.core.presentation.base.UiEvent;
import com.ixrevan.sns.internal.features.data.model.common.Document;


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
        return Intrinsics.areEqual(this.document, ((DocumentUploadedEvent) obj).document);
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
