package com.ixrevan.sns.internal.features.presentation.preview.photo

import android.graphics.Bitmap
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.ResultDismissed
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchApplicant
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchDocumentSelection
import com.ixrevan.sns.internal.features.domain.DocumentInfo
import com.ixrevan.sns.internal.features.domain.DocumentPolicy
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper
import com.ixrevan.sns.internal.features.domain.documents.DocumentProperties
import com.ixrevan.sns.internal.features.domain.documents.DocumentResult
import com.ixrevan.sns.internal.features.domain.documents.DocumentSuccess
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadIdle
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadState
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument
import com.ixrevan.sns.internal.features.domain.documents.Warning
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdSettings
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.domain.documents.MrtdSeedResult
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdReadRequest
import com.ixrevan.sns.internal.features.presentation.poa.DocumentUploadedEvent
import com.ixrevan.sns.internal.features.presentation.common.ImageDocumentsAwareViewModel
import com.ixrevan.sns.internal.features.presentation.utils.BitmapsWithProperties
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter
import com.ixrevan.sns.internal.features.presentation.utils.SecondSideStep
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The view model of a one-page document screen (the legacy proof of address): the page comes from
 * the camera or the gallery through [documentsPicker], is previewed, and Continue uploads it; a
 * page that the backend takes makes the step ready to continue ([onReadyToContinue]), a warning
 * shows in the sheet and the page is taken again.
 */
internal abstract class PhotoPreviewPresenter(
    val document: Document,
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    domainDependencies: DomainDependencies,
    documentsPicker: DocumentCapturePresenter,
    private val documentDescriptionMapper: DocumentDescriptionMapper,
    documentPolicy: DocumentPolicy,
    mrtdSettings: MrtdSettings,
) : ImageDocumentsAwareViewModel(commonRepository, dynamicRepository, documentsPicker, documentsPicker.helper) {

    /** The page on show, null before one is picked. */
    val page = MutableStateFlow<PhotoDocument?>(null)

    /** True while the page is being uploaded. */
    val uploading = MutableStateFlow(false)

    /** The document's id, id info and flag, as [onDocumentInfo] was given them. */
    var documentId: String? = null
    var documentIdInfo: String? = null
    var documentFlag: String? = null

    /** Loads what the screen needs before the first page is taken. */
    override suspend fun onPrepare() {
        prepareDocument()
        loadRequiredData()
    }

    /** Hands the applicant and the configuration's document settings to [processDocument]. */
    suspend fun prepareDocument() {
        val repository = dynamicRepository ?: return
        val applicant = repository.fetchApplicant(false).valueOrNull() ?: return
        val selection = repository.fetchDocumentSelection(false).valueOrNull() ?: return
        processDocument(applicant, selection)
    }

    /** The picker takes the configuration's document settings and the applicant's country. */
    open suspend fun processDocument(applicant: Applicant, documentSelection: DocumentSourceSelection) {
        documentsPicker.config = documentSelection
        documentsPicker.country = documentsPicker.country ?: applicant.country
        bindDocumentInfo(applicant, documentSelection)
    }

    /** The applicant and the configuration's document settings, once loaded. */
    open suspend fun bindDocumentInfo(applicant: Applicant, settings: DocumentSourceSelection) {}

    /** What is known of the document. */
    open fun onDocumentInfo(documentInfo: DocumentInfo) {}

    /** The instructions before the camera were shown; [documentResult] is what they came before. */
    open fun onInstructionsShown(success: Boolean, documentResult: Parcelable?) = onInstructionsShowed(success, documentResult)

    /** What comes after the side taken; null: no second side. */
    open fun getSecondSideStep(): SecondSideStep? = null

    /** Loads the screen's strings again. */
    suspend fun loadContent() = loadRequiredData()

    /** Closes the step's screen with nothing to report. */
    fun finish() = finish(ResultDismissed())

    /** The strings that the screen shows, loaded before it renders. */
    suspend fun loadRequiredData() {
        getStrings()
    }

    /** The step is done: the screen hands it on. */
    fun proceed() {
        fireEvent(DocumentUploadedEvent(document))
    }

    /** The page is taken by the backend. */
    open fun onReadyToContinue() = proceed()

    override fun buildViewStateFlow(input: ViewStateFlowInput) = combine(page, uploading) { page, uploading ->
        val strings = input.dynamicRepository
        val type = document.type.value
        PhotoPreviewState(
            strings?.getString("sns_step_${type}_title"),
            strings?.getString("sns_step_${type}_prompt"),
            strings?.getString(if (uploading) "sns_general_state_uploading" else "sns_preview_action_continue"),
            page,
        )
    }

    override suspend fun onDocumentsUploadCompleted(result: DocumentResult) {
        uploading.value = false
        when (result) {
            is DocumentSuccess -> {
                documentsPicker.deleteFiles()
                onReadyToContinue()
            }
            is Warning -> {
                @Suppress("UNCHECKED_CAST")
                val warnings = documentDescriptionMapper.buildDescriptions(documentsPicker.config, result, getStrings()) as? Map<String, CharSequence>
                showWarningBottomSheet(warnings?.values?.firstOrNull { it != null }, getString("sns_alert_action_dismiss"))
                if (result.errors.all { it in DocumentCapturePresenter.SIDENESS_WARNINGS } && getSecondSideStep() == SecondSideStep.RequestBackSide) {
                    // The backend asks for the other side: the page taken stays as the front, and the next one is the back.
                    documentsPicker.pickerResults = documentsPicker.pickerResults.map { it.copy(side = IdentitySide.Front) }
                    documentsPicker.setIdentitySide(IdentitySide.Back)
                } else {
                    page.value?.let { documentsPicker.removeDoc(it.file) }
                }
                page.value = null
            }
            // The backend asks for the document's chip: the chip screen reads it and completes the step.
            is MrtdSeedResult -> fireEvent(MrtdReadRequest(MrtdDocument.fromSeed(document, result.seed)))
            else -> Unit
        }
    }

    override fun onDocumentsUploadError(message: String, throwable: Throwable) {
        uploading.value = false
        throwError(throwable, message)
    }

    override fun onImageRotationChanged(rotation: Int, file: File) {
        page.value = page.value?.let { if (it.file == file) PhotoDocument.copy(it, rotation, null, null, 0x20 or 0x40) else it }
    }

    override fun onPhotoPicked(result: DocumentPickerResult, uploadState: DocumentUploadState, total: Int) {
        uploading.value = true
    }

    override fun onRetakeRequested() = showCamera(true)

    override fun onPickedDocuments(results: BitmapsWithProperties, list: List<DocumentPickerResult>) {
        val picked = list.lastOrNull()
        val key = picked?.let { DocumentSourceSelection.key(it) }
        page.value = key?.let {
            val properties = results.properties[it] as DocumentProperties?
            PhotoDocument(results.photoBitmaps[it] as Bitmap?, picked.file, properties?.rotation ?: 0, properties != null, it, null, DocumentUploadIdle)
        }
    }
}

/** What the photo preview's screen shows: its title and prompt, the button, the page taken. */
internal class PhotoPreviewState(
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val button: CharSequence?,
    @JvmField val page: PhotoDocument?,
) : ViewState()
