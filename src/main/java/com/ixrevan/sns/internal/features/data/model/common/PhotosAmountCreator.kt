package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

/** Reads a [PhotosAmount] back from the name that writeToParcel wrote. */
internal class PhotosAmountCreator : Parcelable.Creator<PhotosAmount> {
    override fun createFromParcel(source: Parcel): PhotosAmount = PhotosAmount.valueOf(source.readString()!!)

    override fun newArray(size: Int): Array<PhotosAmount?> = arrayOfNulls(size)
}
