package com.ixrevan.sns.internal.features.domain

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadedDocument

class UploadResultCreator : Parcelable.Creator<UploadResult> {
    override fun createFromParcel(parcel: Parcel) =
        UploadResult(parcel.readString(), if (parcel.readInt() == 0) null else UploadedDocument.CREATOR.createFromParcel(parcel))
    override fun newArray(size: Int) = arrayOfNulls<UploadResult>(size)
}
