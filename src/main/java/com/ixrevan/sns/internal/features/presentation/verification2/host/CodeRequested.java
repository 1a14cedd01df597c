/*
 * Host state recorded after a code was requested. It holds the identifier, the verification id and
 * the expected code length, with value equality and Parcelable support. The fields are written to
 * the parcel in declaration order, and CodeRequestedCreator must read them back in that same
 * order.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CodeRequested implements HostState {
    public static final Parcelable.Creator<CodeRequested> CREATOR = new CodeRequestedCreator();
    public final String identifier;
    public final String verificationId;
    public final int codeLength;

    /**
     * codeLength is stored unchecked, so zero or a negative value is accepted.
     */
    public CodeRequested(String str, String str2, int i) {
        this.identifier = str;
        this.verificationId = str2;
        this.codeLength = i;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeRequested)) {
            return false;
        }
        CodeRequested codeRequested = (CodeRequested) obj;
        // All three fields must match, and codeLength is compared as a plain int.
        return Intrinsics.areEqual(this.identifier, codeRequested.identifier) && Intrinsics.areEqual(this.verificationId, codeRequested.verificationId) && this.codeLength == codeRequested.codeLength;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31. Example: identifier hash 1, verificationId hash 2
        // and codeLength 6 give (2 + 1 * 31) * 31 + 6 = 1029. A null identifier or verificationId
        // throws NullPointerException.
        return Integer.hashCode(this.codeLength) + (this.verificationId.hashCode() + this.identifier.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("CodeRequested(identifier=").append(this.identifier).append(", verificationId=").append(this.verificationId).append(", codeLength=").append(this.codeLength).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.identifier);
        parcel.writeString(this.verificationId);
        // The int comes last, after the two strings, matching the field order.
        parcel.writeInt(this.codeLength);
    }
}
