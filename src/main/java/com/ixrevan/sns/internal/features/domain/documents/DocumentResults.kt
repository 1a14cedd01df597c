package com.ixrevan.sns.internal.features.domain.documents

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.domain.UploadResult

/** How many sides a document has, as far as it is known. */
enum class DocumentSideness {
    SINGLE,
    DOUBLE,
    UNKNOWN,
}

/**
 * What the upload of a step's pages came to: [DocumentSuccess], a [Warning] to show, a
 * [CountryOrIdDocTypeChanged], [UploadCancelled] or [UploadFailed].
 */
abstract class DocumentResult : Parcelable

/** The user left the upload before it ended. */
object UploadCancelled : DocumentResult() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun toString() = "UploadCancelled"

    @JvmField
    val CREATOR = object : Parcelable.Creator<UploadCancelled> {
        override fun createFromParcel(parcel: Parcel) = UploadCancelled
        override fun newArray(size: Int) = arrayOfNulls<UploadCancelled>(size)
    }
}

/** The upload failed with [error]. */
data class UploadFailed(@JvmField val error: Exception) : DocumentResult() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeSerializable(error)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadFailed> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = UploadFailed(parcel.readSerializable() as Exception)
            override fun newArray(size: Int) = arrayOfNulls<UploadFailed>(size)
        }
    }
}

class CountryOrIdDocTypeChangedCreator : Parcelable.Creator<CountryOrIdDocTypeChanged> {
    override fun createFromParcel(parcel: Parcel) =
        CountryOrIdDocTypeChanged(parcel.readString(), parcel.readString(), DocumentSideness.valueOf(parcel.readString()!!))
    override fun newArray(size: Int) = arrayOfNulls<CountryOrIdDocTypeChanged>(size)
}

class DocumentSuccessCreator : Parcelable.Creator<DocumentSuccess> {
    override fun createFromParcel(parcel: Parcel) = DocumentSuccess(Document.CREATOR.createFromParcel(parcel))
    override fun newArray(size: Int) = arrayOfNulls<DocumentSuccess>(size)
}

class WarningCreator : Parcelable.Creator<Warning> {
    override fun createFromParcel(parcel: Parcel): Warning {
        val isFatal = parcel.readInt() == 1
        val errors = parcel.createStringArrayList().orEmpty()
        val availableDocs = parcel.createStringArrayList().orEmpty()
        val idDocs = List(parcel.readInt()) { if (parcel.readInt() == 0) null else UploadResult.CREATOR.createFromParcel(parcel) }
        return Warning(isFatal, errors, availableDocs, idDocs, parcel.readString())
    }
    override fun newArray(size: Int) = arrayOfNulls<Warning>(size)
}

class GalleryRequestCreator : Parcelable.Creator<GalleryRequest> {
    override fun createFromParcel(parcel: Parcel) =
        GalleryRequest(DocumentType(parcel.readString().orEmpty()), parcel.readString(), parcel.createStringArray())
    override fun newArray(size: Int) = arrayOfNulls<GalleryRequest>(size)
}
