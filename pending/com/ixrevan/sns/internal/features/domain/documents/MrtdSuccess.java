/*
 * Wraps a read MrtdDocument as the success case of MrtdResult so it can be passed between
 * components as a Parcelable. Equality and hashing defer to the document, and only the document is
 * written to the parcel.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument;


public final class MrtdSuccess extends MrtdResult {
    public static final Parcelable.Creator<MrtdSuccess> CREATOR = new MrtdSuccessCreator();
    public final MrtdDocument mrtd;

    public MrtdSuccess(MrtdDocument mrtdDocument) {
        this.mrtd = mrtdDocument;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MrtdSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.mrtd, ((MrtdSuccess) obj).mrtd);
    }

    public int hashCode() {
        return this.mrtd.hashCode();
    }

    public String toString() {
        // Prints as Success(...), not under the class name.
        return "Success(mrtd=" + this.mrtd + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Written as a nested Parcelable, which records the class name before the fields, so
        // reading it back needs a ClassLoader that can resolve MrtdDocument.
        parcel.writeParcelable(this.mrtd, i);
    }
}
