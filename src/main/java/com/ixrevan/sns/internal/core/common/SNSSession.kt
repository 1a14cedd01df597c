package com.ixrevan.sns.internal.core.common

import android.os.Parcel
import android.os.Parcelable

/** A video ident session that the backend opened ([id]) for the call to the applicant's [phone]. */
class SNSSession(@JvmField val id: String, @JvmField val phone: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(phone)
    }

    override fun toString() = "SNSSession(id=$id, phone=$phone)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SNSSession> = object : Parcelable.Creator<SNSSession> {
            override fun createFromParcel(parcel: Parcel) = SNSSession(parcel.readString().orEmpty(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<SNSSession>(size)
        }
    }
}
