package com.ixrevan.sns.internal.features.domain.documents

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.core.presentation.base.ScreenEvent
import com.ixrevan.sns.internal.features.data.model.common.Document

/** Something a document screen's view model asks its screen to open. */
abstract class DocumentAction : Parcelable, ScreenEvent

/**
 * How the photo picker opens for [document]: whether the gallery may be used, the document types
 * it takes, automatic capture, its label, the preferred mode, whether it retakes a page, and the
 * caller's [extra] data.
 */
data class PickerRequest(
    @JvmField val allowGallery: Boolean,
    @JvmField val document: Document,
    @JvmField val documentTypes: ArrayList<String>?,
    @JvmField val autoCapture: Boolean,
    @JvmField val label: String?,
    @JvmField val preferredMode: String?,
    @JvmField val isRetake: Boolean,
    @JvmField val extra: Bundle?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowGallery) 1 else 0)
        document.writeToParcel(parcel, flags)
        parcel.writeStringList(documentTypes)
        parcel.writeInt(if (autoCapture) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(preferredMode)
        parcel.writeInt(if (isRetake) 1 else 0)
        parcel.writeBundle(extra)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickerRequest> {
            override fun createFromParcel(parcel: Parcel) = PickerRequest(
                parcel.readInt() == 1, Document.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(),
                parcel.readInt() == 1, parcel.readString(), parcel.readString(), parcel.readInt() == 1, parcel.readBundle(PickerRequest::class.java.classLoader),
            )
            override fun newArray(size: Int) = arrayOfNulls<PickerRequest>(size)
        }
    }
}

class PhotoPickerRequestActionCreator : Parcelable.Creator<PhotoPickerRequestAction> {
    override fun createFromParcel(parcel: Parcel) = PhotoPickerRequestAction(PickerRequest.CREATOR.createFromParcel(parcel))
    override fun newArray(size: Int) = arrayOfNulls<PhotoPickerRequestAction>(size)
}
