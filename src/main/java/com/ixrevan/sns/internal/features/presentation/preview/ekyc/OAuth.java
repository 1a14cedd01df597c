/*
 * Screen state carrying a URL, a callback URL, an external-browser flag and a title. Instances
 * compare by value across all four fields.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.jvm.internal.Intrinsics;

public final class OAuth extends EkycScreenState {

    public final String url;

    public final String callbackUrl;

    public final boolean externalBrowserMode;

    public final String title;

    public OAuth(String url, String callbackUrl, boolean externalBrowserMode, String title) {
        this.url = url;
        this.callbackUrl = callbackUrl;
        this.externalBrowserMode = externalBrowserMode;
        this.title = title;
    }

    @Override
    public final String toString() {
        String str = this.url;
        String str2 = this.callbackUrl;
        boolean z = this.externalBrowserMode;
        String str3 = this.title;
        return "OAuth(url=" + str + ", callbackUrl=" + str2 + ", externalBrowserMode=" + z + ", title=" + str3 + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.url == null ? 0 : this.url.hashCode();
        // Folds url, callbackUrl and the flag with the usual 31 multiplier. The result gets title's
        // hash added, or 0 when title is null.
        int hash = (((result * 31) + (this.callbackUrl == null ? 0 : this.callbackUrl.hashCode())) * 31 + Boolean.hashCode(this.externalBrowserMode)) * 31;
        return hash + (this.title != null ? this.title.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OAuth)) {
            return false;
        }
        OAuth oAuth = (OAuth) other;
        // The flag is a primitive and is compared with ==, while the strings go through
        // Intrinsics, so nulls are allowed.
        return Intrinsics.areEqual(this.url, oAuth.url) && Intrinsics.areEqual(this.callbackUrl, oAuth.callbackUrl) && this.externalBrowserMode == oAuth.externalBrowserMode && Intrinsics.areEqual(this.title, oAuth.title);
    }
}
