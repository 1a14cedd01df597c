/*
 * Carries an item picked from the gallery as a UI action. It holds the context, an optional MIME
 * type and the item's Uri, and two actions are equal only when all three fields match.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import android.content.Context;
import android.net.Uri;

import com.ixrevan.sns.core.presentation.base.UiAction;

import kotlin.jvm.internal.Intrinsics;

public final class OnGalleryImagePicked implements UiAction {
    public final Context appContext;
    public final String mimeType;
    public final Uri uri;

    public OnGalleryImagePicked(Context context, String mimeType, Uri uri) {
        this.appContext = context;
        this.mimeType = mimeType;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnGalleryImagePicked)) {
            return false;
        }
        OnGalleryImagePicked onGalleryImagePicked = (OnGalleryImagePicked) obj;
        return Intrinsics.areEqual(this.appContext, onGalleryImagePicked.appContext) && Intrinsics.areEqual(this.mimeType, onGalleryImagePicked.mimeType) && Intrinsics.areEqual(this.uri, onGalleryImagePicked.uri);
    }

    @Override
    public int hashCode() {
        // The fields combine as ((context*31 + mime)*31 + uri). Only mimeType may be null here,
        // adding 0; a null appContext or uri would throw NullPointerException, so both must be
        // set.
        int hashCode = this.appContext.hashCode() * 31;
        String str = this.mimeType;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.uri.hashCode();
    }

    @Override
    public String toString() {
        return "OnGalleryImagePicked(appContext=" + this.appContext + ", mimeType=" + this.mimeType + ", uri=" + this.uri + ')';
    }
}
