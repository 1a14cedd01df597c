/*
 * Exception that carries the PIN and CAN that were entered when reading was attempted, so the
 * caller can retry with the same values. Equality and hashing cover both values, while toString
 * hides them.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import kotlin.jvm.internal.Intrinsics;

public final class EidStartReadingException extends EidException {
    public final String cardCan;
    public final String cardPin;

    public EidStartReadingException(String pin, String can) {
        // No cause is passed; the exception only carries the two entered values.
        super("Authentication is not started", null);
        this.cardPin = pin;
        this.cardCan = can;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EidStartReadingException)) return false;
        EidStartReadingException that = (EidStartReadingException) obj;
        if (!Intrinsics.areEqual(cardPin, that.cardPin)) return false;
        if (!Intrinsics.areEqual(cardCan, that.cardCan)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // cardPin is dereferenced directly, while a null cardCan adds 0; for example (pin, null)
        // hashes to pin.hashCode() * 31.
        result = cardPin.hashCode();
        result = result * 31 + (cardCan == null ? 0 : cardCan.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Both secrets are masked so logging the exception never prints them.
        return "SNSEidStartReadingException(cardPin=***, cardCan=***)";
    }
}
