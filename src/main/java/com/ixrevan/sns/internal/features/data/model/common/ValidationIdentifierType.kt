package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

/** What a one-time code verifies: an email address or a phone number; [type] is the backend's name. */
enum class ValidationIdentifierType(val type: String) : Parcelable {
    EMAIL("email"),
    PHONE("phone");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationIdentifierType> = object : Parcelable.Creator<ValidationIdentifierType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ValidationIdentifierType>(size)
        }
    }
}
