package com.ixrevan.sns.internal.features.presentation.paymentmethod.upload

import android.graphics.Bitmap
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.documents.DocumentProperties
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadState
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument
import com.ixrevan.sns.internal.features.presentation.utils.BitmapsWithProperties
import com.ixrevan.sns.internal.features.presentation.utils.Texts
import com.ixrevan.sns.internal.features.presentation.paymentmethod.upload.`SNSBankCardUploadViewModel$SNSBankCardUploadViewState$DocUpload$ButtonState$Action` as Action

/** What the bank card upload screen shows. */
internal abstract class BankCardUploadViewState : UiState()

/** The screen's texts, its main button, and the photos' section. */
internal class BankCardUploadState(
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val body: CharSequence?,
    @JvmField val disclaimer: CharSequence?,
    @JvmField val button: ButtonState,
    @JvmField val section: SectionState,
) : BankCardUploadViewState() {
    /** The main button: its [text], and what it does ([action]; null while the photos upload). */
    class ButtonState(@JvmField val text: CharSequence?, @JvmField val action: Action?)

    /** The photo slots: the formats [text], the slots' labels, the first photo and the second where two are asked for. */
    class SectionState(@JvmField val text: CharSequence?, @JvmField val texts: Texts, val file: FileState, val optionalFile: FileState?)

    /** A slot: the photo's [title] (its file's name), the photo ([state], null while empty), and whether it is optional ([hint]). */
    class FileState(@JvmField val title: CharSequence?, @JvmField val state: PhotoDocument?, @JvmField val hint: Boolean)
}

/** The user deleted the photo at [doc] (its position). */
internal class PaymentMethodRemoveIntent(@JvmField val doc: Int) : ScreenIntent

/** The bank card of [document] is uploaded and its step complete: the navigator goes on. */
internal class PaymentMethodUploadAction(@JvmField val document: Document) : ViewEvent

/**
 * The screen's state: the step's texts from the configuration, one slot per photo asked for (two
 * with [isTwoPhotos]), and the button that adds a photo until each slot has one, then uploads.
 */
internal fun PaymentMethodUploadViewState(
    input: ViewStateFlowInput,
    documents: List<PhotoDocument>?,
    isUploading: Boolean,
    isTwoPhotos: Boolean,
): BankCardUploadState {
    fun text(key: String): CharSequence? = input.dynamicRepository?.getString("sns_paymentmethods_bankCard_upload_$key")
    val docs = documents.orEmpty()
    val complete = docs.size >= if (isTwoPhotos) 2 else 1
    val action = if (isUploading) null else if (complete) Action.UPLOAD_DOCS else Action.SHOW_SELECTOR
    fun slot(index: Int) = BankCardUploadState.FileState(docs.getOrNull(index)?.file?.name, docs.getOrNull(index), false)
    return BankCardUploadState(
        text("title"), text("subtitle"), text("body"), text("disclaimer"),
        BankCardUploadState.ButtonState(text(if (complete) "action_continue" else "action_addPhoto"), action),
        BankCardUploadState.SectionState(
            text("fileFormats"),
            Texts(text("action_addFile"), text("action_addFile"), text("label"), text("label"), text("uploading"), text("processing"), null),
            slot(0),
            if (isTwoPhotos) slot(1) else null,
        ),
    )
}

/** The picked photos' bitmaps, by key. */
@Suppress("UNCHECKED_CAST")
internal operator fun BitmapsWithProperties.component1() = photoBitmaps as Map<String, Bitmap?>

/** The picked photos' properties (rotation), by key. */
@Suppress("UNCHECKED_CAST")
internal operator fun BitmapsWithProperties.component2() = properties as Map<String, DocumentProperties>

/** This page with its [rotation], [error] or [uploadState] changed. */
internal fun PhotoDocument.copy(rotation: Int = this.rotation, error: CharSequence? = this.error, uploadState: DocumentUploadState? = this.uploadState) =
    PhotoDocument(photo, file, rotation, rotationAvailable, key, error, uploadState)
