package com.ixrevan.sns.internal.features.domain.documents

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/** A picked page to preview: its [file], its MIME type when known, and how far it is turned. */
data class DocumentImage(@JvmField val file: File?, @JvmField val mimeType: String?, @JvmField val rotation: Int?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        parcel.writeString(mimeType)
        parcel.writeValue(rotation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentImage> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) =
                DocumentImage(parcel.readSerializable() as File?, parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?)
            override fun newArray(size: Int) = arrayOfNulls<DocumentImage>(size)
        }
    }
}
