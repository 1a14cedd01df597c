/*
 * Parcelable value holding a single error code string. It is written to a Parcel as that one
 * string, with equality and hashing based on the code.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ObjectUtils;
import unnamed.ProtoFieldBuilder;

public final class ConfirmErrorWithRetry implements Parcelable {
    
    /**
     * CREATOR is the reader Android looks up to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<ConfirmErrorWithRetry> CREATOR = new ConfirmErrorWithRetryCreator();
    
    public final String code;

    public ConfirmErrorWithRetry(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        // Zero means the object contains no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof ConfirmErrorWithRetry)) {
            return false;
        } else {
            return ObjectUtils.areEqual(this.code, ((ConfirmErrorWithRetry)that).code);
        }
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if code is null, although equals handles a null code.
        return this.code.hashCode();
    }

    @Override
    public String toString() {
        return ProtoFieldBuilder.concat("ConfirmErrorWithRetry(code=", this.code, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only code is written, so the matching reader has to read exactly one string back.
        parcel.writeString(this.code);
    }
}
