package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

/** A document of the applicant's step [type] (its idDocSetType), as screens pass it in their arguments. */
class Document(@JvmField val type: DocumentType?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type?.value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = object : Parcelable.Creator<Document> {
            override fun createFromParcel(parcel: Parcel) = Document(parcel.readString()?.let(::DocumentType))
            override fun newArray(size: Int) = arrayOfNulls<Document>(size)
        }
    }
}
