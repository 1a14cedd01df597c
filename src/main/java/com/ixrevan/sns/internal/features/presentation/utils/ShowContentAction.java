/*
 * Action value carrying one HTML string, with equality, hashing and text all based on that single
 * field.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.jvm.internal.Intrinsics;

public final class ShowContentAction extends Action {
    public final String html;

    public ShowContentAction(String str) {
        this.html = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowContentAction)) {
            return false;
        }
        ShowContentAction showContentAction = (ShowContentAction) other;
        if (!Intrinsics.areEqual(this.html, showContentAction.html)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences html directly, so html must be non-null for hashing.
        return this.html.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as ShowContent(html=...) with the stored value.
        return "ShowContent(html=" + this.html + ")";
    }
}
