/*
 * Parcelable action that carries an entered PIN when the flow has to ask for a CAN before it
 * continues. Equality and hashing use the PIN alone, and toString masks it. The object is written
 * to a Parcel as a single string.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RequestCan extends EidMainAction {
    /**
     * Android finds this creator by reflection; it must read back exactly the one string that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<RequestCan> CREATOR = new RequestCanCreator();
    public final String pin;

    public RequestCan(String pin) {
        this.pin = pin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RequestCan)) return false;
        RequestCan that = (RequestCan) obj;
        if (!Intrinsics.areEqual(pin, that.pin)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The PIN is dereferenced directly, so the hash expects it to be set.
        return pin.hashCode();
    }

    @Override
    public String toString() {
        return "RequestCan(pin=***)";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A single string is written, with no flags and no extra fields, and the creator must
        // mirror this.
        parcel.writeString(this.pin);
    }
}
