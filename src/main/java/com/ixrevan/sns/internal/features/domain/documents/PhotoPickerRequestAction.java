/*
 * Action, as a DocumentAction, that asks for the photo picker to be opened with the given
 * PickerRequest. Equality, hashing and parcelling are all delegated to that request.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


public final class PhotoPickerRequestAction extends DocumentAction {
    public static final Parcelable.Creator<PhotoPickerRequestAction> CREATOR = new PhotoPickerRequestActionCreator();
    public final PickerRequest pickerRequest;

    public PhotoPickerRequestAction(PickerRequest pickerRequest) {
        this.pickerRequest = pickerRequest;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoPickerRequestAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.pickerRequest, ((PhotoPickerRequestAction) obj).pickerRequest);
    }

    public int hashCode() {
        return this.pickerRequest.hashCode();
    }

    public String toString() {
        return "PhotoPickerRequestAction(pickerRequest=" + this.pickerRequest + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The request writes its fields inline, with no class name or null marker. So
        // pickerRequest must be non-null, as hashCode also requires, and reading must rebuild a
        // PickerRequest at this same position.
        this.pickerRequest.writeToParcel(parcel, i);
    }
}
