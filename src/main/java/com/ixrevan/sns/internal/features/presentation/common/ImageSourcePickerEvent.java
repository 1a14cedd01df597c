/*
 * Screen event asking the UI to show the image source choice for a given view id; two events are
 * equal when their ids match.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import com.ixrevan.sns.core.presentation.base.ScreenEvent;


public final class ImageSourcePickerEvent implements ScreenEvent {
    public final int viewId;

    public ImageSourcePickerEvent(int viewId) {
        this.viewId = viewId;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ImageSourcePickerEvent) && this.viewId == ((ImageSourcePickerEvent) obj).viewId);
    }

    public int hashCode() {
        // Integer.hashCode returns the id itself, so equal ids give equal hashes.
        return Integer.hashCode(this.viewId);
    }

    public String toString() {
        return "ImageSourcePickerEvent(viewId=" + this.viewId + ")";
    }
}
