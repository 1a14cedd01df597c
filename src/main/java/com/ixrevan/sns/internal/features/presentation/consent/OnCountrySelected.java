/*
 * A consent action that records which agreement was chosen through its integer agreementId, the
 * only value used for equality and hashing.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

public final class OnCountrySelected extends ConsentAction {
    public final int agreementId;

    public OnCountrySelected(int agreementId) {
        this.agreementId = agreementId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCountrySelected)) {
            return false;
        }
        return this.agreementId == ((OnCountrySelected) obj).agreementId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so agreementId 3 hashes to 3.
        return Integer.hashCode(this.agreementId);
    }

    @Override
    public String toString() {
        return "OnCountrySelected(agreementId=" + this.agreementId + ")";
    }
}
