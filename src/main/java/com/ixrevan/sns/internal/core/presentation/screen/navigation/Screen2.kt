package com.ixrevan.sns.internal.core.presentation.screen.navigation

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType

/** A screen on a step's screen stack; kept in saved state, so it is [Parcelable]. */
interface Screen2 : Parcelable

/** The screen where the applicant types an email address to verify. */
object EmailScreen : Screen2 {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun toString() = "EmailScreen"

    @JvmField
    val CREATOR: Parcelable.Creator<EmailScreen> = object : Parcelable.Creator<EmailScreen> {
        override fun createFromParcel(parcel: Parcel) = EmailScreen
        override fun newArray(size: Int) = arrayOfNulls<EmailScreen>(size)
    }
}

/** The screen where the applicant types a phone number to verify. */
object PhoneScreen : Screen2 {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun toString() = "PhoneScreen"

    @JvmField
    val CREATOR: Parcelable.Creator<PhoneScreen> = object : Parcelable.Creator<PhoneScreen> {
        override fun createFromParcel(parcel: Parcel) = PhoneScreen
        override fun newArray(size: Int) = arrayOfNulls<PhoneScreen>(size)
    }
}

/** The status screen after a code was checked: verified ([isSuccess]) or not, for [identifierType]. */
data class Destination(
    @JvmField val isSuccess: Boolean,
    @JvmField val identifierType: ValidationIdentifierType,
) : Screen2 {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSuccess) 1 else 0)
        identifierType.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Destination> = object : Parcelable.Creator<Destination> {
            override fun createFromParcel(parcel: Parcel) =
                Destination(parcel.readInt() != 0, ValidationIdentifierType.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<Destination>(size)
        }
    }
}
