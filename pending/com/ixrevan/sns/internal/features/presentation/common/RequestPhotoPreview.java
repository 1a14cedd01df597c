/*
 * A UI event asking for a preview of one document item, with equality and hash taken from that
 * item alone.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import com.ixrevan.sns.core.presentation.base.UiEvent;
import com.ixrevan.sns.internal.features.domain.documents.DocumentItem;

import unnamed.bs1;

public final class RequestPhotoPreview implements UiEvent {
    public final DocumentItem photo;

    public RequestPhotoPreview(DocumentItem documentItem) {
        this.photo = documentItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestPhotoPreview)) {
            return false;
        }
        return bs1.d(this.photo, ((RequestPhotoPreview) obj).photo);
    }

    @Override
    public int hashCode() {
        // Only the photo's hash is used, so requests for equal items hash alike, and a null photo
        // would make this throw.
        return this.photo.hashCode();
    }

    @Override
    public String toString() {
        return "RequestPhotoPreview(photo=" + this.photo + ')';
    }
}
