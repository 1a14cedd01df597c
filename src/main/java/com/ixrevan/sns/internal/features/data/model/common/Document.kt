package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

/**
 * A document of the applicant's step [type] (its idDocSetType), as screens pass it in their
 * arguments; [isSubmitted] when the step is already completed on the backend.
 */
class Document @JvmOverloads constructor(
    @JvmField val type: DocumentType,
    @JvmField val isSubmitted: Boolean = false,
) : Parcelable {
    /** Pages of this document are not front and back, e.g. a utility bill's pages. */
    val hasNoSideness: Boolean
        get() = type.hasNoSideness()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.value)
        parcel.writeInt(if (isSubmitted) 1 else 0)
    }

    override fun equals(other: Any?) = other is Document && other.type == type && other.isSubmitted == isSubmitted

    override fun hashCode() = type.hashCode() * 31 + isSubmitted.hashCode()

    override fun toString() = "Document(type=${type.value}, isSubmitted=$isSubmitted)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = object : Parcelable.Creator<Document> {
            override fun createFromParcel(parcel: Parcel) = Document(DocumentType(parcel.readString().orEmpty()), parcel.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<Document>(size)
        }
    }
}
