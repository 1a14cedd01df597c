package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;

import unnamed.bs1;

public final class GalleryResult extends SelfieResult {
    public final DocumentPickerResult result;

    public GalleryResult(DocumentPickerResult documentPickerResult) {
        this.result = documentPickerResult;
    }

    /**
     * Equality depends only on the wrapped result, as compared by bs1.d.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryResult)) {
            return false;
        }
        return bs1.d(this.result, ((GalleryResult) obj).result);
    }

    /**
     * A null result makes this throw NullPointerException.
     */
    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "GalleryResult(result=" + this.result + ')';
    }
}
