/*
 * Carries the four strings an eID confirmation step needs as a one-shot UI event with value
 * equality over all of them. Its text form hides the certificate, but equality and hashing still
 * use it. Two events that differ only in certificate therefore print the same yet compare unequal.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class EidConfirmationEvent implements UiEvent {
    public final String mobileToken;
    public final String url;
    public final String certificatePem;
    public final String confirmationId;

    public EidConfirmationEvent(String mobileToken, String url, String certificatePem, String confirmationId) {
        this.mobileToken = mobileToken;
        this.url = url;
        this.certificatePem = certificatePem;
        this.confirmationId = confirmationId;
    }

    // The certificate is masked so it never ends up in logs
    @Override
    public final String toString() {
        String str = this.mobileToken;
        String str2 = this.url;
        return "EidConfirmationEvent(mobileToken=" + str + ", url=" + str2 + ", certificatePem=***, confirmationId=" + this.confirmationId + ")";
    }

    /**
     * Standard 31-multiplier fold in the order mobileToken, url, certificatePem, confirmationId,
     * with a null field counting as 0. For example, an event with all four fields null hashes to
     * 0.
     */
    @Override
    public final int hashCode() {
        int result = this.mobileToken == null ? 0 : this.mobileToken.hashCode();
        return (((((result * 31) + (this.url == null ? 0 : this.url.hashCode())) * 31) + (this.certificatePem == null ? 0 : this.certificatePem.hashCode())) * 31) + (this.confirmationId != null ? this.confirmationId.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof check accepts only this exact type and cannot
        // break symmetry with a subclass.
        if (!(other instanceof EidConfirmationEvent)) {
            return false;
        }
        EidConfirmationEvent eidConfirmationEvent = (EidConfirmationEvent) other;
        return Intrinsics.areEqual(this.mobileToken, eidConfirmationEvent.mobileToken) && Intrinsics.areEqual(this.url, eidConfirmationEvent.url) && Intrinsics.areEqual(this.certificatePem, eidConfirmationEvent.certificatePem) && Intrinsics.areEqual(this.confirmationId, eidConfirmationEvent.confirmationId);
    }
}
