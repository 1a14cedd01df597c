/*
 * Describes a request to pick a file from the gallery: the document type, an optional country code
 * and the accepted MIME types. It is passed between components as a Parcelable, written in field
 * order.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;


public final class GalleryRequest implements Parcelable {
    public static final Parcelable.Creator<GalleryRequest> CREATOR = new GalleryRequestCreator();
    public final String countryCode;
    /**
     * May be null; writeStringArray then records a null array.
     */
    public final String[] mimeTypes;
    public final DocumentType type;

    public GalleryRequest(DocumentType type, String countryCode, String[] mimeTypes) {
        this.type = type;
        this.countryCode = countryCode;
        this.mimeTypes = mimeTypes;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryRequest)) {
            return false;
        }
        GalleryRequest galleryRequest = (GalleryRequest) obj;
        // The mimeTypes arrays match only when both fields are the same array or both are null,
        // since areEqual falls back to the array's own equals.
        return Intrinsics.areEqual(this.type, galleryRequest.type) && Intrinsics.areEqual(this.countryCode, galleryRequest.countryCode) && Intrinsics.areEqual(this.mimeTypes, galleryRequest.mimeTypes);
    }

    public int hashCode() {
        // The type is hashed through its value string and must be non-null. A null countryCode
        // counts as 0, and mimeTypes is hashed by content, with a null array adding 0.
        int hashCode = this.type.value.hashCode() * 31;
        String str = this.countryCode;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + Arrays.hashCode(this.mimeTypes);
    }

    public String toString() {
        DocumentType documentType = this.type;
        String str = this.countryCode;
        String arrays = Arrays.toString(this.mimeTypes);
        return new StringBuilder("GalleryRequest(type=").append(documentType).append(", countryCode=").append(str)
                .append(", mimeTypes=").append(arrays).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The type goes in as its value string, then the country code, then the MIME array, and
        // the reader must follow that order.
        parcel.writeString(this.type.value);
        parcel.writeString(this.countryCode);
        parcel.writeStringArray(this.mimeTypes);
    }
}
