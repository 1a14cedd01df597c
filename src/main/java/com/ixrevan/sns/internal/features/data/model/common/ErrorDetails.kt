package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.core.data.model.SNSGeneralException

/**
 * An error as the SDK reports it and the error screen shows it, with the exception behind it:
 * fatal ([ErrorDetails]), the network's ([NetworkError]) or a call's that may be tried again ([ActionError]).
 */
sealed class ApiError : Parcelable {
    abstract val exception: Throwable

    /** What the screen that raised the error retries with (not parcelled). */
    @Transient
    var payload: Any? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(KINDS.indexOf(javaClass))
        dest.writeSerializable(exception)
    }

    companion object {
        private val KINDS = listOf(ErrorDetails::class.java, NetworkError::class.java, ActionError::class.java)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiError> {
            override fun createFromParcel(source: Parcel): ApiError {
                val kind = source.readInt()
                @Suppress("DEPRECATION")
                val exception = source.readSerializable() as Throwable
                return when (kind) {
                    1 -> NetworkError(exception)
                    2 -> ActionError(exception)
                    else -> ErrorDetails(exception)
                }
            }

            override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)
        }
    }
}

/** An error that ends the flow. */
data class ErrorDetails @JvmOverloads constructor(
    override val exception: Throwable = SNSGeneralException("Unknown error"),
) : ApiError()

/** The backend could not be reached. */
data class NetworkError(override val exception: Throwable) : ApiError()

/** The backend failed a call, which may be tried again. */
data class ActionError(override val exception: Throwable) : ApiError()
