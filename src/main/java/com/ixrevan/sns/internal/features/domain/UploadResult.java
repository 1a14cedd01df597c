/*
 * Parcelable pair of an optional key and an optional UploadedDocument. equals, hashCode and
 * writeToParcel all allow either to be null. The parcel holds the key, then an int presence flag,
 * and then the document's own parcel data only when the flag is 1.
 */
package com.ixrevan.sns.internal.features.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.remote.UploadedDocument;

import kotlin.jvm.internal.Intrinsics;


public final class UploadResult implements Parcelable {
    /**
     * The creator must read the key, then the flag, and read a document only when the flag is 1,
     * matching writeToParcel.
     */
    public static final Parcelable.Creator<UploadResult> CREATOR = new UploadResultCreator();
    public final String key;
    public final UploadedDocument doc;

    public UploadResult(String key, UploadedDocument doc) {
        this.key = key;
        this.doc = doc;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadResult)) {
            return false;
        }
        UploadResult uploadResult = (UploadResult) obj;
        if (!Intrinsics.areEqual(this.key, uploadResult.key) || !Intrinsics.areEqual(this.doc, uploadResult.doc)) {
            return false;
        }
        return true;
    }

    /**
     * Both fields are nullable and count as 0. For example, both null gives 0, and a key with hash
     * h and no doc gives h*31.
     */
    public final int hashCode() {
        String key = this.key;
        int docHash = 0;
        int hashCode = (key == null ? 0 : key.hashCode()) * 31;
        UploadedDocument doc = this.doc;
        if (doc != null) {
            docHash = doc.hashCode();
        }
        return hashCode + docHash;
    }

    public final String toString() {
        return "UploadResult(key=" + this.key + ", doc=" + this.doc + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        UploadedDocument doc = this.doc;
        // The 0 flag stands in for the missing document. Returning here means nothing follows it,
        // so the reader must stop after the flag.
        if (doc == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The document's parcel data goes into the same parcel right after the flag 1, so its
        // layout becomes part of this one.
        doc.writeToParcel(parcel, flags);
    }
}
