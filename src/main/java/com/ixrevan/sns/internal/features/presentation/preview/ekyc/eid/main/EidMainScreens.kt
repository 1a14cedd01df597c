package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import android.os.Parcel
import android.os.Parcelable

/** A screen of the eID flow (legal information, PIN type, PIN, scanning, status), as [EidMainState] shows it. */
abstract class EidMainScreen(analyticsWrapper: AnalyticsWrapper) : AnalyticsBaseState(analyticsWrapper)

/** What a button of an eID screen asks [EidMainViewModel.onAction] for; those that carry digits ([RequestCan]) are parcelled. */
abstract class EidMainAction : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}

/** The legal information's info button. */
object InfoAction : EidMainAction()

/** The legal information's button: on to the PIN type. */
object LegalInfoButtonAction : EidMainAction()

/** The six-digit PIN is chosen. */
object SixDigitAction : EidMainAction()

/** The five-digit transport PIN is chosen. */
object UploadDocumentContinuation : EidMainAction()

/** The PIN type's explanation. */
object PinTypeAction : EidMainAction()

/** Try again after a failure: back to the PIN type. */
object RetryAction : EidMainAction()

/** What the entry takes: the card's PIN, its CAN (one attempt left), the transport PIN or the new PIN that replaces it, the PUK (blocked). */
enum class PinKind { PIN, CAN, TRANSPORT_PIN, NEW_PIN, PUK }

/** The entry of a [kind] of [length] digits, with the [error] of the last one. */
class EnterPin(
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val kind: PinKind,
    @JvmField val length: Int,
    @JvmField val error: CharSequence?,
    analyticsWrapper: AnalyticsWrapper,
) : EidMainScreen(analyticsWrapper)

/** Reads a [RequestCan] back: its PIN. */
class RequestCanCreator : Parcelable.Creator<RequestCan> {
    override fun createFromParcel(source: Parcel): RequestCan = RequestCan(source.readString())

    override fun newArray(size: Int): Array<RequestCan?> = arrayOfNulls(size)
}

/** Reads a [RequestCanForTransportPin] back: the transport PIN, the new PIN, the last digit, as written. */
class RequestCanForTransportPinCreator : Parcelable.Creator<RequestCanForTransportPin> {
    override fun createFromParcel(source: Parcel): RequestCanForTransportPin =
        RequestCanForTransportPin(source.readString(), source.readString(), source.readString())

    override fun newArray(size: Int): Array<RequestCanForTransportPin?> = arrayOfNulls(size)
}
