/*
 * Parcelable action that carries the transport PIN, the chosen new PIN and an optional last PIN
 * digit while the flow asks for a CAN. Equality and hashing cover all three values in constructor
 * order, and toString masks every one. The Parcel form is the three strings in that same order.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RequestCanForTransportPin extends EidMainAction {
    public static final Parcelable.Creator<RequestCanForTransportPin> CREATOR = new RequestCanForTransportPinCreator();
    public final String lastPinDigit;
    public final String newPin;
    public final String pin;

    /**
     * Parameters arrive as (pin, newPin, lastPinDigit), the reverse of the field declaration order
     * above.
     */
    public RequestCanForTransportPin(String pin, String newPin, String lastPinDigit) {
        this.pin = pin;
        this.newPin = newPin;
        this.lastPinDigit = lastPinDigit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RequestCanForTransportPin)) return false;
        RequestCanForTransportPin that = (RequestCanForTransportPin) obj;
        if (!Intrinsics.areEqual(pin, that.pin)) return false;
        if (!Intrinsics.areEqual(newPin, that.newPin)) return false;
        if (!Intrinsics.areEqual(lastPinDigit, that.lastPinDigit)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // pin and newPin are dereferenced directly, while a null lastPinDigit adds 0; for example
        // (p, n, null) gives (p * 31 + n) * 31.
        result = pin.hashCode();
        result = result * 31 + newPin.hashCode();
        result = result * 31 + (lastPinDigit == null ? 0 : lastPinDigit.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // All three values are masked, so none of the PIN material is logged.
        StringBuilder sb = new StringBuilder();
        sb.append("RequestCanForTransportPin(");
        sb.append("pin=***");
        sb.append(", newPin=***");
        sb.append(", lastPinDigit=***");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is pin, newPin, lastPinDigit. Because all three are strings, a creator
        // that reads them in any other order would swap the values without raising any error.
        parcel.writeString(this.pin);
        parcel.writeString(this.newPin);
        parcel.writeString(this.lastPinDigit);
    }
}
