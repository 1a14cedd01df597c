package com.ixrevan.sns.internal.features.data.model.common.remote

import android.os.Parcel
import android.os.Parcelable

/**
 * The backend's answer to an uploaded page: the document type and country it found, the side it
 * stored the page as, and the warnings about it (e.g. `shouldBeDoubleSided`), by name; [nfcData], when
 * the document has a chip, what it is read with.
 */
data class UploadedDocument(
    @JvmField val idDocType: String?,
    @JvmField val country: String?,
    @JvmField val idDocSubType: String? = null,
    @JvmField val warnings: List<String>? = null,
    @JvmField val nfcData: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idDocType)
        parcel.writeString(country)
        parcel.writeString(idDocSubType)
        parcel.writeStringList(warnings)
        parcel.writeString(nfcData)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadedDocument> {
            override fun createFromParcel(parcel: Parcel) =
                UploadedDocument(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<UploadedDocument>(size)
        }
    }
}
