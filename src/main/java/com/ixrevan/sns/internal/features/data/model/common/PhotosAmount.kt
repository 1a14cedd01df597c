/*
 * A Parcelable enum of photo counts that writes its constant name into the parcel, while CREATOR
 * hands reading to PhotosAmountCreator.
 */
package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

internal enum class PhotosAmount : Parcelable {
    ONE,
    TWO,
    SOME;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        private const val TAG = "PhotosAmount"

        @JvmField
        val CREATOR: Parcelable.Creator<PhotosAmount> = PhotosAmountCreator()
    }
}
