/*
 * Host state for a rejected attempt that carries only the identifier, with value equality and
 * Parcelable support. writeToParcel writes just that string, and RejectedCreator must read exactly
 * one string back.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Rejected implements HostState {
    public static final Parcelable.Creator<Rejected> CREATOR = new RejectedCreator();
    public final String identifier;

    public Rejected(String str) {
        this.identifier = str;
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
        // Equality depends on the identifier alone.
        return (obj instanceof Rejected) && Intrinsics.areEqual(this.identifier, ((Rejected) obj).identifier);
    }

    @Override
    public final int hashCode() {
        // Matches equals, so two Rejected states with the same identifier hash alike. A null
        // identifier makes this throw NullPointerException.
        return this.identifier.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("Rejected(identifier=").append(this.identifier).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.identifier);
    }
}
