/*
 * UI event carrying pin, newPin and lastPinDigit strings. It is equal to another such event when
 * all three match.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sentry.HashCodes;
import com.ixrevan.sns.core.presentation.base.UiEvent;

import unnamed.bs1;
import unnamed.kt;

public final class EnterCanForTransportPinEvent implements UiEvent {

    public final String pin;

    public final String newPin;

    public final String lastPinDigit;

    /**
     * hashCode handles a null lastPinDigit but dereferences pin, so pin must be non-null.
     */
    public EnterCanForTransportPinEvent(String str, String str2, String str3) {
        this.pin = str;
        this.newPin = str2;
        this.lastPinDigit = str3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnterCanForTransportPinEvent)) {
            return false;
        }
        EnterCanForTransportPinEvent other = (EnterCanForTransportPinEvent) obj;
        return bs1.d(this.pin, other.pin) && bs1.d(this.newPin, other.newPin) && bs1.d(this.lastPinDigit, other.lastPinDigit);
    }

    public int hashCode() {
        // The running value starts at pin's hash times 31. HashCodes.accumulate folds in newPin
        // with multiplier 31, then lastPinDigit's hash is added, or 0 when it is null.
        int a = HashCodes.accumulate(this.newPin, this.pin.hashCode() * 31, 31);
        String str = this.lastPinDigit;
        return a + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        String str = this.pin;
        String str2 = this.newPin;
        String str3 = this.lastPinDigit;
        StringBuilder o = kt.o("EnterCanForTransportPinEvent(pin=", str, ", newPin=", str2, ", lastPinDigit=");
        return kt.k(o, str3, ")");
    }
}
