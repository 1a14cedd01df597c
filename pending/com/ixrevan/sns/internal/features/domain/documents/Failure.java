/*
 * Wraps the exception from a failed MrtdResult so it can be passed between components as a
 * Parcelable. Equality and hash follow that exception, and the parcel holds only the exception in
 * serialized form.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


public final class Failure extends MrtdResult {
    public static final Parcelable.Creator<Failure> CREATOR = new FailureCreator();
    public final Exception error;

    public Failure(Exception error) {
        this.error = error;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((Failure) obj).error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "Failure(error=" + this.error + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The exception goes in through Java serialization, so it and every object it references
        // must be Serializable or the write throws.
        parcel.writeSerializable(this.error);
    }
}
