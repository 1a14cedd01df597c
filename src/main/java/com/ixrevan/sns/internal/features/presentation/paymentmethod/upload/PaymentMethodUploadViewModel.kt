/*
 * Drives a screen where the user picks payment-method photos and uploads them, on top of the
 * callbacks of ImageDocumentsAwareViewModel. The picked photos live in documentsFlow as
 * PhotoDocument items, and the uploading flag is combined with them into
 * PaymentMethodUploadViewState. Picking fills the list, each progress callback sets one item's
 * upload state, and completion either updates the profile and fires a navigation event or, for a
 * Warning, stores per-document texts in strings. On the next retake request, a document that
 * carries such a text is handed to DismissTextLoader instead of starting an upload.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.upload

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.ScreenIntent as ViewModelIntent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadCompletionRequest
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.UpdateProfileUseCase as UploadUseCase
import com.ixrevan.sns.internal.features.domain.documents.CountryOrIdDocTypeChanged
import com.ixrevan.sns.internal.features.domain.documents.DocumentSuccess
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadState
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadStateError
import com.ixrevan.sns.internal.features.domain.documents.DocumentResult as DocumentsUploadResult
import com.ixrevan.sns.internal.features.domain.documents.NoSelectorDocumentDescriptionMapper
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument
import com.ixrevan.sns.internal.features.domain.documents.UploadFailed as SDKException
import com.ixrevan.sns.internal.features.domain.documents.UploadCancelled as UploadAlreadyInProgress
import com.ixrevan.sns.internal.features.domain.documents.Warning
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase
import com.ixrevan.sns.internal.features.domain.utils.LogContext
import com.ixrevan.sns.internal.features.presentation.common.ImageDocumentsAwareViewModel
import com.ixrevan.sns.internal.features.presentation.utils.BitmapsWithProperties
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter as PaymentMethodUploadDependencies
import com.ixrevan.sns.internal.features.presentation.utils.toKey
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * The photo count in type decides whether several pages are accepted, and whether the view state
 * is built for exactly two photos.
 */
internal class PaymentMethodUploadViewModel(
    private val document: Document,
    private val type: PhotosAmount,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    savedStateHandle: PaymentMethodUploadDependencies,
    private val documentsUseCase: NoSelectorDocumentDescriptionMapper,
    private val uploadUseCase: UploadUseCase,
    private val repository: DomainDependencies,
    private val documentUseCase: DocumentUseCase
) : ImageDocumentsAwareViewModel(commonRepository, dynamicRepository, savedStateHandle, documentUseCase) {

    private val logger = LogContext("SNSBankCardUpload", documentUseCase)
    /**
     * Warning texts keyed by the same key as PhotoDocument.key, or null when there are none. They
     * are filled by showWarnings, cleared when an upload starts, and read again in
     * onPickedDocuments so re-picked photos keep their text.
     */
    private var strings: Map<String, CharSequence>? = null
    /**
     * ONE gives false here, TWO gives true for both flags, and any other amount is multiple but
     * not two.
     */
    val isMultiplePhotos: Boolean = type != PhotosAmount.ONE
    val isTwoPhotos: Boolean = type == PhotosAmount.TWO

    init {
        // Persist whether more than one photo is required
        savedStateHandle.acceptMultiplePages = isMultiplePhotos
    }

    /**
     * Null means no photos are picked, which is also the state set when the picker returns no
     * files.
     */
    val documentsFlow: MutableStateFlow<List<PhotoDocument>?> = MutableStateFlow(null)
    /**
     * Turns true on the first progress callback and stays true until a completion result or an
     * upload error arrives.
     */
    private val uploading = MutableStateFlow(false)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> {
        // combine emits a new view state whenever either flow changes, once both have a value.
        return combine(documentsFlow, uploading) { documents, isUploading ->
            PaymentMethodUploadViewState(input, documents, isUploading, isTwoPhotos)
        }
    }

    override fun getDocumentType(): String = "PAYMENT_METHODS"

    override fun intent(action: ViewModelIntent) {
        when (action) {
            is PaymentMethodRemoveIntent -> {
                // The picker and the flow are both trimmed at position action.doc, so both lists
                // must keep the same order for the right photo to disappear from each.
                documentsPicker.removeDocAt(action.doc)
                documentsFlow.update {
                    it?.let { list ->
                        ArrayList(list).apply {
                            removeAt(action.doc)
                        }
                    }
                }
            }
            else -> super.intent(action)
        }
    }

    override fun onRetakeRequested() {
        logger.d("uploadDocuments")
        // The first document that has a warning text shows it in the warning sheet instead of an
        // upload. With no such document, everything pending is uploaded.
        documentsFlow.value?.find { !it.error.isNullOrEmpty() }?.let { doc ->
            viewModelScope.launch {
                DismissTextLoader(this@PaymentMethodUploadViewModel, doc).load()
            }
        } ?: run {
            // Clearing the texts before uploading means photos picked after this point start with
            // a null error.
            strings = null
            documentUseCase.d("SNSImageDocumentsAwareViewModel", "uploadDocuments")

            viewModelScope.launch {
                uploadDocuments()
            }
        }
    }

    override suspend fun onDocumentsUploadCompleted(result: DocumentsUploadResult) {
        logger.d("onDocumentsUploadCompleted, $result")
        // The flag is cleared before the branch, so every result kind ends the loading state,
        // including the ones that do nothing else.
        uploading.update { false }

        when (result) {
            is DocumentSuccess -> {
                // Documents alone are not enough: an empty completion request is sent next. Only
                // when it succeeds are the picked files deleted and the screen event fired. A
                // failure goes through onDocumentsUploadError with the same document type.
                uploadUseCase.updateProfile(UploadCompletionRequest()).onFailure { throwable ->
                    onDocumentsUploadError("PAYMENT_METHODS", throwable)
                }.onSuccess {
                    documentsPicker.deleteFiles()
                    fireEvent(PaymentMethodUploadAction(document))
                }
            }
            is Warning -> showWarnings(result)
            is CountryOrIdDocTypeChanged -> Unit
            is UploadAlreadyInProgress -> Unit
            is SDKException -> Unit
        }
    }

    override fun onPickedDocuments(result: BitmapsWithProperties, docs: List<DocumentPickerResult>) {
        logger.d("onDocumentsSelected, $docs")
        // Both maps are indexed by the key from toKey, which links each bitmap to its rotation
        // properties.
        val (files, properties) = result
        if (files.isEmpty()) {
            documentsFlow.value = null
            documentsPicker.setIdentitySide(IdentitySide.Front)
            return
        }

        val newDocs = ArrayList<PhotoDocument>()
        for (doc in docs) {
            // Results without a key are skipped, so newDocs can be shorter than docs.
            val key = doc.toKey() ?: continue
            val prop = properties[key]
            val item = PhotoDocument(
                photo = files[key],
                file = doc.file,
                rotation = prop?.rotation ?: 0,
                rotationAvailable = properties.containsKey(key),
                key = key,
                error = strings?.get(key)
            )
            newDocs.add(item)
        }
        documentsFlow.value = newDocs

        if (isMultiplePhotos) {
            documentsPicker.updateAnalyticsSide()
        }
    }

    override fun onPhotoPicked(picked: DocumentPickerResult, state: DocumentUploadState, total: Int) {
        logger.d("Upload progress ${picked.toKey()}:$state, total:$total")
        uploading.update { true }
        documentsFlow.update { list ->
            list?.map {
                // The match uses the picked file's absolute path as the key. With three photos,
                // only the one whose key equals that path gets the new state, and the other two
                // are kept as they are.
                if (it.key == picked.file?.absolutePath) {
                    it.copy(uploadState = state)
                } else it
            }
        }
    }

    override fun onImageRotationChanged(angle: Int, file: File) {
        // Items are matched by File equality, and the new angle replaces the stored rotation
        // instead of adding to it.
        documentsFlow.update { docs ->
            docs?.map { doc -> doc.takeIf { it.file == file }?.copy(rotation = angle) ?: doc }
        }
    }

    override fun onDocumentsUploadError(documentType: String, t: Throwable) {
        LogHolder.logger.e(logger.tag, "onDocumentsUploadError", t)
        // The flag is reset before throwError so the screen leaves its loading state when the
        // error is shown.
        uploading.update { false }
        throwError(t, documentType)
    }

    private suspend fun showWarnings(warning: Warning) {
        logger.d("Show warnings")
        // The as? cast checks only that the result is a Map. Any other result leaves strings null,
        // and every document then gets a null error.
        @Suppress("UNCHECKED_CAST")
        strings = documentsUseCase.buildDescriptions(
            documentsPicker.config,
            warning,
            getStrings()
        ) as? Map<String, CharSequence>
        // Every document is switched to the error upload state. One without an entry in strings
        // gets a null error, so onRetakeRequested does not pick it for the warning sheet.
        documentsFlow.update { docs ->
            docs?.map { doc ->
                doc.copy(
                    error = strings?.get(doc.key),
                    uploadState = DocumentUploadStateError
                )
            }
        }
    }
}
