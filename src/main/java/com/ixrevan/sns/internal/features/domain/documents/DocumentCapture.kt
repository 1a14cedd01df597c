package com.ixrevan.sns.internal.features.domain.documents

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.core.presentation.base.ScreenEvent
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.IntroParams
import com.ixrevan.sns.internal.features.data.model.common.MrtdSeed
import java.io.File
import java.io.Serializable

/** What the user set for a page: how far it is turned, in degrees. */
data class DocumentProperties(@JvmField val rotation: Int) : Serializable

/**
 * How the camera opens for a document: both sides at once ([isSeamlessMode]), the [sides] still to
 * take, whether the gallery may be used instead, whether it retakes a page, and whether it is the
 * first capture of the step (only then the instructions come first).
 */
data class CameraSetup(
    @JvmField val isSeamlessMode: Boolean,
    @JvmField val document: Document,
    @JvmField val sides: List<IdentitySide>,
    @JvmField val pickerAvailable: Boolean,
    @JvmField val isRetake: Boolean,
    @JvmField val country: String? = null,
    @JvmField val isInitialCapture: Boolean = false,
) {
    val skipIntro: Boolean
        get() = !isInitialCapture
}

/** Open the document camera with [setup]. */
data class DocumentCameraScreen(@JvmField val setup: CameraSetup) : ScreenEvent

/** Open the selfie camera with [setup]. */
data class SelfieCameraScreen(@JvmField val setup: CameraSetup) : ScreenEvent

/** Show the instructions of [params] first, then [next]. */
data class IntroScreen(@JvmField val params: IntroParams, @JvmField val next: ScreenEvent) : ScreenEvent

/** The pages are uploaded and the document's chip is to be read with [seed]. */
data class MrtdSeedResult(@JvmField val seed: MrtdSeed) : DocumentResult() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seed.idDocType)
        parcel.writeString(seed.country)
        parcel.writeString(seed.nfcData)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MrtdSeedResult> {
            override fun createFromParcel(parcel: Parcel) =
                MrtdSeedResult(MrtdSeed(parcel.readString(), parcel.readString(), parcel.readString().orEmpty()))
            override fun newArray(size: Int) = arrayOfNulls<MrtdSeedResult>(size)
        }
    }
}

/** The user took a page of [step] on the [side]: its instructions come next. */
data class PhotoPickedEvent(@JvmField val step: String, @JvmField val side: IdentitySide?) : ScreenEvent

/**
 * What a preview of a picked page answers: go on with the page, turned as the user left it
 * ([PhotoRotation]); take it again ([PhotoRetake]); add a page ([PreviewAddResult]); or the pages
 * to keep, and whether they are done ([PreviewReplaceResult]).
 */
sealed class PhotoResult : Parcelable {
    override fun describeContents() = 0
}

/** Go on with the page [file], turned by [rotation] degrees (null: as it is). */
data class PhotoRotation(@JvmField val file: File?, @JvmField val rotation: Int?) : PhotoResult() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        parcel.writeValue(rotation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoRotation> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) =
                PhotoRotation(parcel.readSerializable() as File?, parcel.readValue(Int::class.java.classLoader) as Int?)
            override fun newArray(size: Int) = arrayOfNulls<PhotoRotation>(size)
        }
    }
}

/** Drop the page [file]; the user takes another. */
data class PhotoRetake(@JvmField val file: File?) : PhotoResult() {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeSerializable(file)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoRetake> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = PhotoRetake(parcel.readSerializable() as File?)
            override fun newArray(size: Int) = arrayOfNulls<PhotoRetake>(size)
        }
    }
}

/** Add the page [document]. */
data class PreviewAddResult(@JvmField val document: DocumentPickerResult) : PhotoResult() {
    override fun writeToParcel(parcel: Parcel, flags: Int) = document.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewAddResult> {
            override fun createFromParcel(parcel: Parcel) = PreviewAddResult(DocumentPickerResult.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<PreviewAddResult>(size)
        }
    }
}

/** Keep the pages [results]; [done] when they are complete, else the camera opens again. */
data class PreviewReplaceResult(@JvmField val results: List<DocumentPickerResult>, @JvmField val done: Boolean) : PhotoResult() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(results)
        parcel.writeInt(if (done) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewReplaceResult> {
            override fun createFromParcel(parcel: Parcel) =
                PreviewReplaceResult(parcel.createTypedArrayList(DocumentPickerResult.CREATOR).orEmpty(), parcel.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<PreviewReplaceResult>(size)
        }
    }
}
