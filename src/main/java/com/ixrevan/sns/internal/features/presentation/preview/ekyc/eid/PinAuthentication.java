/*
 * Immutable action that bundles a PIN, an optional CAN, a success callback and an error function
 * for a PIN-based authentication step. Two instances are equal only when all four fields are
 * equal, and the hash folds them in that same order.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import de.authada.library.api.Can;
import de.authada.library.api.authentication.Pin;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PinAuthentication extends EidAction {
    public final Pin pin;
    public final Can can;
    public final PinAuthenticationCallback callback;
    /**
     * Untyped Kotlin function; its argument and result types are not fixed by this class.
     */
    public final Function1 errorCallback;

    public PinAuthentication(Pin pin, Can can, PinAuthenticationCallback callback, Function1 errorCallback) {
        this.pin = pin;
        this.can = can;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PinAuthentication)) return false;
        PinAuthentication that = (PinAuthentication) obj;
        if (!Intrinsics.areEqual(pin, that.pin)) return false;
        if (!Intrinsics.areEqual(can, that.can)) return false;
        if (!Intrinsics.areEqual(callback, that.callback)) return false;
        if (!Intrinsics.areEqual(errorCallback, that.errorCallback)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Only can may be null here. For (p, null, cb, e) the result is ((p * 31 + 0) * 31 + cb) *
        // 31 + e, with each letter standing for that field's hash.
        result = pin.hashCode();
        result = result * 31 + (can == null ? 0 : can.hashCode());
        result = result * 31 + callback.hashCode();
        result = result * 31 + errorCallback.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The PIN and CAN are masked, but both callbacks are printed with their own toString.
        return "PinAuthentication(pin=***, can=***, callback=" + callback + ", errorCallback=" + errorCallback + ")";
    }
}
