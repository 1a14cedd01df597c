/*
 * Wraps the result of a photo preview as a UI action whose equality and hash come from that single
 * result.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import com.ixrevan.sns.core.presentation.base.UiAction;
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewResult;

import unnamed.bs1;

public final class OnPhotoPreviewed implements UiAction {
    public final PhotoPreviewResult result;

    public OnPhotoPreviewed(PhotoPreviewResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPhotoPreviewed)) {
            return false;
        }
        return bs1.d(this.result, ((OnPhotoPreviewed) obj).result);
    }

    @Override
    public int hashCode() {
        // This delegates straight to result, so a null result makes hashCode throw and callers
        // must pass a value.
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return "OnPhotoPreviewed(result=" + this.result + ')';
    }
}
