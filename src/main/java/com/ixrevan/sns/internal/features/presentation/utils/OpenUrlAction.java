/*
 * Action value carrying one URL, with equality, hashing and text all based on that single field.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlAction extends Action {
    public final String url;

    public OpenUrlAction(String str) {
        this.url = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenUrlAction)) {
            return false;
        }
        OpenUrlAction openUrlAction = (OpenUrlAction) other;
        if (!Intrinsics.areEqual(this.url, openUrlAction.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences url directly, so url must be non-null for hashing.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as OpenUrl(url=...) with the stored value.
        return "OpenUrl(url=" + this.url + ")";
    }
}
