package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.UiEvent
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount

/** The selector came (back) to the front. */
internal object ResumedIntent : ScreenIntent

/** The user checked a method's radio button. */
internal class ItemSelectedIntent : ScreenIntent

/** The user pressed Continue. */
internal object ContinueClickedIntent : ScreenIntent

/** The bank card was chosen: its instructions, then its upload of [photosAmount] photos, open. */
internal class BankCardSelectedEvent(@JvmField val photosAmount: PhotosAmount) : UiEvent

/** Continue with the method [methodId] ("bankCard"). */
internal class ContinueRequest(@JvmField val methodId: String?)

/** Opens the method that [request] names ([SelectBankCardAction]). */
internal suspend fun PaymentMethodSelectorViewModel.requestViewAction(request: ContinueRequest) =
    SelectBankCardAction(this, request.methodId).invoke()

/** The fragment's name for [ItemSelectedIntent]. */
internal typealias MethodSelectedIntent = ItemSelectedIntent

/** The fragment's name for [ResumedIntent]. */
internal typealias ScreenResumedIntent = ResumedIntent

/** What the bank card's instructions hand back to the selector: the upload of [photosAmount] photos. */
internal class BankCardPayload(@JvmField val photosAmount: PhotosAmount) : android.os.Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) = parcel.writeParcelable(photosAmount, flags)

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<BankCardPayload> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: android.os.Parcel) =
                BankCardPayload(parcel.readParcelable(PhotosAmount::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<BankCardPayload>(size)
        }
    }
}
