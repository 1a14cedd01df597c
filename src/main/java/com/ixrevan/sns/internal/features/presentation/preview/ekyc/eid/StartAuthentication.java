/*
 * Immutable action that holds everything needed to start an eID authentication: a mobile token, a
 * server URL, a PEM certificate, the library's start callback and an error function. Two instances
 * are equal only when all five fields are equal. toString hides the token and the certificate but
 * shows the URL.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import de.authada.library.api.authentication.StartCallback;

import java.net.URL;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StartAuthentication extends EidAction {
    public final String certificatePem;
    public final String mobileToken;
    public final URL url;
    public final StartCallback callback;
    public final Function1 errorCallback;

    /**
     * The parameter order (mobileToken, url, certificatePem, …) differs from the field declaration
     * order, so callers must pass the certificate third, not first.
     */
    public StartAuthentication(String mobileToken, URL url, String certificatePem, StartCallback startCallback, Function1 errorCallback) {
        this.mobileToken = mobileToken;
        this.url = url;
        this.certificatePem = certificatePem;
        this.callback = startCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StartAuthentication)) return false;
        StartAuthentication that = (StartAuthentication) obj;
        // Fields are compared in constructor order, and the hash below folds them in that same
        // order.
        if (!Intrinsics.areEqual(mobileToken, that.mobileToken)) return false;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        if (!Intrinsics.areEqual(certificatePem, that.certificatePem)) return false;
        if (!Intrinsics.areEqual(callback, that.callback)) return false;
        if (!Intrinsics.areEqual(errorCallback, that.errorCallback)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Every field is dereferenced directly here, so the hash expects all five to be set.
        result = mobileToken.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + certificatePem.hashCode();
        result = result * 31 + callback.hashCode();
        result = result * 31 + errorCallback.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The token and the PEM text are replaced with '***', while the URL and both callbacks are
        // printed as they are.
        StringBuilder sb = new StringBuilder();
        sb.append("Start(")
                .append("certificatePem='***', ")
                .append("mobileToken='***', ")
                .append("url=").append(url).append(", ")
                .append("callback=").append(callback).append(", ")
                .append("errorCallback=").append(errorCallback).append(")");
        return sb.toString();
    }
}
