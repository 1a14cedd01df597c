package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/** A side of a document: the page with the photo and the other one. */
enum class IdentitySide(val value: String) {
    Front("FRONT_SIDE"),
    Back("BACK_SIDE"),
}

/**
 * A page that the user picked or photographed: its upload [file] and the [imageFile] shown for
 * it (the same file for a picked image), the country and document type it is of, its side, and
 * whether it is single-sided, confirmed by the user and already uploaded.
 */
data class DocumentPickerResult @JvmOverloads constructor(
    @JvmField val file: File?,
    @JvmField val imageFile: File?,
    @JvmField val country: String? = null,
    @JvmField val idDocType: String? = null,
    @JvmField val side: IdentitySide? = null,
    @JvmField val isSingleSided: Boolean? = null,
    @JvmField val isConfirmed: Boolean = false,
    @JvmField val isUploaded: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        parcel.writeSerializable(imageFile)
        parcel.writeString(country)
        parcel.writeString(idDocType)
        parcel.writeString(side?.name)
        parcel.writeValue(isSingleSided)
        parcel.writeInt(if (isConfirmed) 1 else 0)
        parcel.writeInt(if (isUploaded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentPickerResult> = object : Parcelable.Creator<DocumentPickerResult> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = DocumentPickerResult(
                parcel.readSerializable() as File?,
                parcel.readSerializable() as File?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let { IdentitySide.valueOf(it) },
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readInt() == 1,
                parcel.readInt() == 1,
            )

            override fun newArray(size: Int) = arrayOfNulls<DocumentPickerResult>(size)
        }
    }
}

/** The pages that a picker gave at once. */
data class CompositeDocumentPickerResult(@JvmField val results: List<DocumentPickerResult>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeTypedList(results)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompositeDocumentPickerResult> = object : Parcelable.Creator<CompositeDocumentPickerResult> {
            override fun createFromParcel(parcel: Parcel) =
                CompositeDocumentPickerResult(parcel.createTypedArrayList(DocumentPickerResult.CREATOR).orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<CompositeDocumentPickerResult>(size)
        }
    }
}

/** Whether a step needs a video: the values of a requirement's `videoRequired`. */
enum class VideoRequiredType(val value: String) {
    Enabled("enabled"),
    Disabled("disabled"),
}

/**
 * What the applicant's step [type] requires (a set of the backend's required documents): the
 * document types it takes, the country they are of, how its screen is chosen, the questionnaire
 * or the data fields it asks for.
 */
class DocumentRequirement @JvmOverloads constructor(
    @JvmField val type: DocumentType,
    @JvmField val idDocTypes: List<String> = emptyList(),
    @JvmField val country: String? = null,
    @JvmField val videoRequired: String? = null,
    @JvmField val questionnaireId: String? = null,
    @JvmField val fallbackQuestionnaireId: String? = null,
    @JvmField val captureMode: String? = null,
    @JvmField val countryRequired: Boolean = false,
    /** The fields that an applicant data step asks for. */
    @JvmField val fields: List<com.ixrevan.sns.internal.features.data.model.common.remote.RemoteField> = emptyList(),
) {
    /** The step takes another capture screen than the standard one. */
    fun isAlternate() = captureMode == "alternate"

    /** The step takes the default document screen. */
    fun usesDefault() = captureMode == "default"

    /** The step's screen is the client's own. */
    fun isCustom() = captureMode == "custom"

    fun isCountryRequired() = countryRequired

    fun isSelfie() = type.value.startsWith("SELFIE") && idDocTypes.none { it == "SELFIE_WITH_DOCUMENT" }

    fun isSelfieWithDocument() = idDocTypes.any { it == "SELFIE_WITH_DOCUMENT" }

    fun supportsSeamlessMode() = idDocTypes.size == 1

    /** A document type (idDocType) of a step. */
    class IdDocType(@JvmField val idDocType: String)
}

/** A document type that a proof of address may be: its name, how many months old it may be, and its kinds. */
data class PoaDocumentType(
    @JvmField val type: String,
    @JvmField val validMonths: Number? = null,
    @JvmField val subTypes: List<String>? = null,
)

/** Whether an identity document counts as a proof of address. */
data class PoaIdentityOption(@JvmField val enabled: Boolean?)

/**
 * The proof-of-address step's settings from the backend: the document types it accepts, whether an
 * identity document may serve, whether a second page is approved, and whether the old screen may
 * end the step right after the upload ([shouldSkip]).
 */
data class PoaStatus(
    @JvmField val documentTypes: List<PoaDocumentType>? = null,
    @JvmField val poiAsPoa: PoaIdentityOption? = null,
    @JvmField val approved: Boolean? = null,
    @JvmField val shouldSkip: Boolean? = null,
)
