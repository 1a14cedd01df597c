/*
 * Immutable action asking for the card PIN to change from an old transport PIN to a new PIN. It
 * carries an optional CAN, an optional last PIN digit, a success callback and an error function.
 * Equality, hashing and toString cover all six fields in declaration order, and toString masks the
 * four secret values.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainCallback;

import de.authada.library.api.Can;
import de.authada.library.api.authentication.Pin;
import de.authada.library.api.pinChanger.TPin;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PinChange extends EidAction {
    public final TPin oldPin;
    public final Pin newPin;
    public final Can can;
    /**
     * Nullable; when it is null it adds 0 to the hash, just as a null can does.
     */
    public final Integer lastPinDigit;
    /**
     * Declared as EidCallback while the constructor takes an EidMainCallback, so any
     * EidMainCallback passed in must be assignable to this type.
     */
    public final EidCallback callback;
    public final Function1 errorCallback;

    public PinChange(TPin oldPin, Pin newPin, Can can, Integer lastPinDigit, EidMainCallback callback, Function1 errorCallback) {
        this.oldPin = oldPin;
        this.newPin = newPin;
        this.can = can;
        this.lastPinDigit = lastPinDigit;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PinChange)) return false;
        PinChange that = (PinChange) obj;
        if (!Intrinsics.areEqual(oldPin, that.oldPin)) return false;
        if (!Intrinsics.areEqual(newPin, that.newPin)) return false;
        if (!Intrinsics.areEqual(can, that.can)) return false;
        if (!Intrinsics.areEqual(lastPinDigit, that.lastPinDigit)) return false;
        if (!Intrinsics.areEqual(callback, that.callback)) return false;
        if (!Intrinsics.areEqual(errorCallback, that.errorCallback)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // oldPin, newPin, callback and errorCallback are dereferenced directly. For (o, n, null,
        // null, cb, e) the steps give o, then o * 31 + n, then two multiply steps that add 0, then
        // cb and e folded in.
        result = oldPin.hashCode();
        result = result * 31 + newPin.hashCode();
        result = result * 31 + (can == null ? 0 : can.hashCode());
        result = result * 31 + (lastPinDigit == null ? 0 : lastPinDigit.hashCode());
        result = result * 31 + callback.hashCode();
        result = result * 31 + errorCallback.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // lastPinDigit is masked along with the PINs and the CAN, so no part of a PIN reaches the
        // logs.
        return "PinChange(oldPin=***, newPin=***, can=***, lastPinDigit=***, callback=" + callback + ", errorCallback=" + errorCallback + ")";
    }
}
