/*
 * Wraps a DocumentPickerResult as a SelfieResult with value semantics. equals, hashCode and
 * toString depend only on the wrapped result.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryResult extends SelfieResult {
    public final DocumentPickerResult result;

    public GalleryResult(DocumentPickerResult documentPickerResult) {
        this.result = documentPickerResult;
    }

    /**
     * Equality depends only on the wrapped result, as compared by Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((GalleryResult) obj).result);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the wrapped result directly, so a null result throws
        // NullPointerException here.
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        // For example, this gives "GalleryResult(result=" followed by the wrapped result's own
        // toString and a closing parenthesis.
        return "GalleryResult(result=" + this.result + ')';
    }
}
