package com.ixrevan.sns.internal.features.data.model.common.remote.response

import android.os.Parcel
import android.os.Parcelable

/** A restriction of the applicant's access: its [code] (e.g. "vpn") and whether a reload may lift it. */
data class RestrictionsResponse(val code: String?, val reloadAvailable: Boolean?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeValue(reloadAvailable)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictionsResponse> {
            override fun createFromParcel(source: Parcel) =
                RestrictionsResponse(source.readString(), source.readValue(Boolean::class.java.classLoader) as Boolean?)

            override fun newArray(size: Int): Array<RestrictionsResponse?> = arrayOfNulls(size)
        }
    }
}
