/*
 * Screen state carrying a URL, a callback URL, an external-browser flag and a title. Instances
 * compare by value across all four fields.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import com.ixrevan.sentry.android.HashUtils;

import unnamed.ObjectEquality;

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
        // Folds url and callbackUrl with the usual 31 multiplier, then hands the flag and the
        // running value to HashUtils.combine with 31. The result gets title's hash added, or 0
        // when title is null.
        int hash = HashUtils.combine(this.externalBrowserMode, ((result * 31) + (this.callbackUrl == null ? 0 : this.callbackUrl.hashCode())) * 31, 31);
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
        // ObjectEquality, so nulls are allowed.
        return ObjectEquality.areEqual(this.url, oAuth.url) && ObjectEquality.areEqual(this.callbackUrl, oAuth.callbackUrl) && this.externalBrowserMode == oAuth.externalBrowserMode && ObjectEquality.areEqual(this.title, oAuth.title);
    }
}
