/*
 * A UI action asking to show the image-source picker for a view, identified only by its integer
 * view id.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import com.ixrevan.sns.core.presentation.base.UiAction;


public final class ShowImageSourcePicker implements UiAction {
    public final int viewId;

    public ShowImageSourcePicker(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowImageSourcePicker)) {
            return false;
        }
        return this.viewId == ((ShowImageSourcePicker) obj).viewId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its value, so the hash is the id itself; viewId 42 hashes to
        // 42.
        return Integer.hashCode(this.viewId);
    }

    @Override
    public String toString() {
        return "ShowImageSourcePicker(viewId=" + this.viewId + ")";
    }
}
