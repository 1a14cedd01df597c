/*
 * Drives a proof-of-address document screen by keeping the picked photo documents in a state flow
 * and rewriting them as the base view model reports picker, upload, rotation and warning
 * callbacks. onDocumentsSelected builds one PhotoDocument per keyed pick result, and the later
 * callbacks replace matching entries with copies. Warnings from an upload are kept per document
 * key, so a later selection re-attaches them to the same documents. uploadDocuments will not
 * proceed while any document still has an error. The instruction list and the "more examples"
 * event are built from the preset's document types, with titles looked up in the configuration
 * strings under keys derived from each type.
 */
package com.ixrevan.sns.internal.features.presentation.poa

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.format
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.PoaDocumentType
import com.ixrevan.sns.internal.features.data.model.common.PoaStatus
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchDocumentSelection
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions
import com.ixrevan.sns.internal.features.domain.PoaStatusRepository
import com.ixrevan.sns.internal.features.domain.documents.CountryOrIdDocTypeChanged
import com.ixrevan.sns.internal.features.domain.documents.DocumentSuccess
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadIdle
import com.ixrevan.sns.internal.features.domain.documents.DocumentResult
import com.ixrevan.sns.internal.features.domain.documents.DocumentProperties
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadState
import com.ixrevan.sns.internal.features.domain.documents.NoSelectorDocumentDescriptionMapper
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument
import com.ixrevan.sns.internal.features.domain.documents.UploadCancelled
import com.ixrevan.sns.internal.features.domain.documents.UploadFailed
import com.ixrevan.sns.internal.features.domain.documents.Warning
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase
import com.ixrevan.sns.internal.features.presentation.common.ImageDocumentsAwareViewModel
import com.ixrevan.sns.internal.features.presentation.common.ImageSourcePickerEvent
import com.ixrevan.sns.internal.features.presentation.common.IndexSelectedIntent
import com.ixrevan.sns.internal.features.presentation.utils.BitmapsWithProperties
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.log.LogHolder
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PoaViewModel(
    private val document: Document,
    repository: CommonRepository,
    val poaUseCase: PoaStatusRepository,
    dynamicRepository: DynamicRepository,
    private val documentsInteractor: NoSelectorDocumentDescriptionMapper,
    documentsPicker: DocumentCapturePresenter,
    val logger: DocumentUseCase,
    resourceProvider: DocumentsRepositoryExtensions,
) : ImageDocumentsAwareViewModel(repository, dynamicRepository, documentsPicker, logger) {

    companion object {
        internal const val INITIAL_INDEX = 0

        // PhotoDocument.copy's mask: the values kept from the copied page.
        private const val KEEP_ROTATION = 0x04
        private const val KEEP_ERROR = 0x20
        private const val KEEP_UPLOAD_STATE = 0x40
    }

    /**
     * buildMoreExamplesEvent reads the configuration through it.
     */
    private val repository = dynamicRepository
    /**
     * addInstruction reaches the application's context through it.
     */
    private val resourceProvider: DocumentsRepositoryExtensions = resourceProvider

    /**
     * Checked in onDocumentsSelected before the picker's seamless mode is updated after a
     * non-empty selection.
     */
    @JvmField
    var isInitialized: Boolean = true

    /**
     * Whether the backend approves a second page for this applicant; set with each status load.
     */
    var poaApproved: Boolean = false

    /**
     * Emits the proof-of-address status once loaded, starting from null. The zero stop timeout
     * stops the upstream as soon as the last collector leaves, and the Long.MAX_VALUE replay
     * expiration keeps the cached value.
     */
    val viewState = flow {
        PoaStatusCollector(this@PoaViewModel, documentsPicker)(this)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), null)
    /**
     * Starts at DOC_UPLOAD, and buildViewStateFlow re-emits its input whenever this value changes.
     */
    private val stepState = MutableStateFlow(Step.DOC_UPLOAD)
    /**
     * Null means nothing is selected. Every update below maps with documents?., so a null list
     * stays null.
     */
    val documentsState = MutableStateFlow<List<PhotoDocument>?>(null)
    /**
     * Set to true on each progress callback and back to false when an upload finishes or fails.
     */
    val uploadingState = MutableStateFlow(false)

    /**
     * Maps a document key to its warning text from the last Warning result. It is cleared before a
     * new upload starts and read when documents are rebuilt after a selection.
     */
    private var documentWarnings: Map<String, CharSequence>? = null

    /**
     * Returns null when there is no preset or the configuration has no data. Otherwise the
     * accepted side gets an optional poiAsPoa entry, then one entry per document type holding its
     * title, its valid-months text and its subtype titles joined by ", ".
     */
    suspend fun buildMoreExamplesEvent(preset: PoaStatus?): ShowMoreExamplesEvent? {
        logger.d("SNSPoaViewModelV2", "buildMoreExamplesEvent, preset = $preset")
        if (preset == null) {
            return null
        }
        val config = repository.fetchDocumentSelection(false).valueOrNull() ?: return null
        val acceptedItems = ArrayList<ListItem>()
        val notAcceptedItems = ArrayList<ListItem>()
        val validMonth = getString("sns_poa_instructions_validMonth")
        if (preset.poiAsPoa?.enabled == true) {
            val title = DocumentDescriptionMapper.select("POA.documentTypes.poiAsPoa.title", config.strings)
            if (title != null) {
                acceptedItems.add(ListItem(title))
            }
        }
        preset.documentTypes?.forEach { type ->
            val title = DocumentDescriptionMapper.select(String.format("POA.documentTypes.%s.title", type.type), config.strings)
            // A validMonths of 6 becomes "6" in place of {poaValidMonths}, and a null one becomes
            // an empty string. If the template string itself is missing, the text is null.
            val validMonthText = validMonth?.replace("{poaValidMonths}", type.validMonths?.toInt()?.toString() ?: "")
            val text = getDocumentSubtypeTitles(type, config).joinToString(", ")
            acceptedItems.add(ListItem(title, validMonthText, text))
        }
        val notAcceptedList = getString("sns_poa_instructions_weDontAcceptList")
        // Each newline-separated line becomes its own not-accepted entry, and a missing string
        // leaves that list empty.
        notAcceptedList?.split("\n")?.forEach {
            notAcceptedItems.add(ListItem(it))
        }
        val acceptTitle: CharSequence? = getString("sns_poa_instructions_weAccept")
        val acceptIcon = SNSIconHandler.SNSCommonIcons.SUCCESS_FILLED.imageName
        val notAcceptTitle: CharSequence? = getString("sns_poa_instructions_weDontAccept")
        val notAcceptIcon = SNSIconHandler.SNSCommonIcons.FAILURE_FILLED.imageName
        val dismissText: CharSequence? = getString("sns_alert_action_dismiss")
        return ShowMoreExamplesEvent(acceptTitle, acceptIcon, acceptedItems, notAcceptTitle, notAcceptIcon, notAcceptedItems, dismissText)
    }

    /**
     * The step value is not merged into the state. Each change of stepState just re-emits the same
     * input.
     */
    override fun buildViewStateFlow(input: ViewStateFlowInput) = stepState.transformLatest { PoaViewStateFlowBuilder(input, this@PoaViewModel).invoke(this, it) }

    /**
     * The first document with a non-empty error blocks the whole upload and is sent in a
     * DocumentWarningEvent. Stored warnings are cleared only when the upload goes ahead, so older
     * ones cannot be re-attached after this upload.
     */
    override fun uploadDocuments() {
        logger.d("SNSPoaViewModelV2", "uploadDocuments")
        val documentWithWarning = documentsState.value?.firstOrNull { !it.error.isNullOrEmpty() }
        if (documentWithWarning != null) {
            viewModelScope.launch {
                PoaAlertDismissAction(this@PoaViewModel, documentWithWarning)()
            }
            return
        }
        documentWarnings = null
        super.uploadDocuments()
    }

    override fun getDocumentType(): String = document.type.value

    /**
     * Removal is applied to the picker and to the local list at the same index, so both must stay
     * in the same order. The local list is copied before removeAt, and an index outside it throws
     * IndexOutOfBoundsException.
     */
    override fun intent(event: ScreenIntent) {
        when (event) {
            is ShowMoreExamplesIntent -> {
                viewModelScope.launch {
                    PoaEventEmitter(this@PoaViewModel, event).emit()
                }
            }
            is RemoveDocEvent -> {
                documentsPicker.removeDocAt(event.index)
                documentsState.update { documents ->
                    documents?.let { ArrayList(it).apply { removeAt(event.index) } }
                }
            }
            is IndexSelectedIntent -> fireEvent(ImageSourcePickerEvent(event.index))
            else -> super.intent(event)
        }
    }

    /**
     * A retake runs the upload again, which stops at the first page with a warning and shows it.
     */
    override fun onRetakeRequested() = uploadDocuments()

    /**
     * The uploading flag is cleared before the error is passed on, so state does not stay in
     * uploading after a failure.
     */
    override fun onDocumentsUploadError(message: String, throwable: Throwable) {
        logger.e("SNSPoaViewModelV2", "onDocumentsUploadError", throwable)
        uploadingState.update { false }
        throwError(throwable, message)
    }

    /**
     * A document is updated when its key equals the result file's absolute path. A result with no
     * file matches nothing, because every stored key is non-null.
     */
    override fun onPhotoPicked(result: DocumentPickerResult, uploadState: DocumentUploadState, total: Int) {
        LogHolder.logger.i("SNSPoaViewModelV2", "Upload progress ${DocumentSourceSelection.key(result)}:$uploadState, total:$total")
        uploadingState.update { true }
        documentsState.update { documents ->
            documents?.map {
                if (it.key == result.file?.absolutePath) {
                    PhotoDocument.copy(it, 0, null, uploadState, KEEP_ROTATION or KEEP_ERROR)
                } else {
                    it
                }
            }
        }
    }

    /**
     * If selectKey fails, getOrNull yields null, which clears every document's error. In both
     * cases each document is reset to DocumentUploadIdle so it can be uploaded again.
     */
    suspend fun showWarnings(warning: Warning) {
        logger.d("SNSPoaViewModelV2", "Show warnings")
        @Suppress("UNCHECKED_CAST")
        val warnings = documentsInteractor.buildDescriptions(documentsPicker.config, warning, getStrings()) as? Map<String, CharSequence>
        documentWarnings = warnings
        documentsState.update { documents ->
            documents?.map {
                PhotoDocument.copy(it, 0, warnings?.get(it.key), DocumentUploadIdle, KEEP_ROTATION)
            }
        }
    }

    /**
     * Lists at most three document types, after an optional poiAsPoa line. Types without a
     * resolvable title are skipped, and a non-blank short valid-months text is appended in
     * brackets, so a title "Bank statement" with "6 months" becomes "Bank statement (6 months)".
     */
    fun buildDocumentTypesList(config: DocumentSourceSelection?, preset: PoaStatus?, strings: DynamicRepository): ArrayList<CharSequence>? {
        if (preset == null || config == null) {
            return null
        }
        val list = ArrayList<CharSequence>()
        if (preset.poiAsPoa?.enabled == true) {
            val title = DocumentDescriptionMapper.select("POA.documentTypes.poiAsPoa.title", config.strings)
            if (title != null) {
                addInstruction(title, list)
            }
        }
        val validMonthShort = strings.getString("sns_poa_instructions_validMonthShort")
        // Only the first three document types are listed
        preset.documentTypes?.take(3)?.forEach { type ->
            val key = String.format("POA.documentTypes.%s.title", type.type)
            // When validMonths is null the placeholder becomes empty. The text may then be blank,
            // and no brackets are added.
            val validMonths = validMonthShort?.replace("{poaValidMonths}", type.validMonths?.toInt()?.toString() ?: "")
            var title = DocumentDescriptionMapper.select(key, config.strings)
            if (title != null) {
                if (validMonths != null && !validMonths.isBlank()) {
                    title = "$title ($validMonths)"
                }
                addInstruction(title, list)
            }
        }
        return list
    }

    /**
     * The uploading flag is reset for every result. Only success and Warning act further: success
     * deletes temp files and then reports the uploaded document, while a warning marks documents
     * through showWarnings.
     */
    override suspend fun onDocumentsUploadCompleted(result: DocumentResult) {
        logger.d("SNSPoaViewModelV2", "onDocumentsUploadFinished, $result")
        uploadingState.update { false }
        when (result) {
            is DocumentSuccess -> {
                documentsPicker.deleteFiles()
                fireEvent(DocumentUploadedEvent(document))
            }
            is Warning -> {
                showWarnings(result)
            }
            is CountryOrIdDocTypeChanged, is UploadCancelled, is UploadFailed -> Unit
            else -> Unit
        }
    }

    /**
     * With no bitmaps the list becomes null and the picker goes back to the front side. Otherwise
     * pick results without a key are dropped, rotation defaults to 0, rotationAvailable is true
     * only when properties exist for that key, and stored warnings are re-attached by key.
     */
    override fun onPickedDocuments(results: BitmapsWithProperties, list: List<DocumentPickerResult>) {
        logger.d("SNSPoaViewModelV2", "onDocumentsSelected, $list")
        val bitmaps = results.photoBitmaps
        if (bitmaps.isEmpty()) {
            documentsState.value = null
            documentsPicker.setIdentitySide(IdentitySide.Front)
        } else {
            documentsState.value = list.mapNotNull {
                val key = DocumentSourceSelection.key(it) ?: return@mapNotNull null
                val properties = results.properties[key] as DocumentProperties?
                PhotoDocument(
                    bitmaps[key] as Bitmap?,
                    it.file,
                    properties?.rotation ?: 0,
                    results.properties.containsKey(key),
                    key,
                    documentWarnings?.get(key),
                    DocumentUploadIdle,
                )
            }
            if (isInitialized) {
                repository.applicant?.let { documentsPicker.updateSeamlessMode(it) }
            }
        }
    }

    /**
     * Documents are matched by File equality rather than by key, so only the entry holding an
     * equal File gets the new rotation.
     */
    override fun onImageRotationChanged(rotation: Int, file: File) {
        logger.d("SNSPoaViewModelV2", "onImageRotationChanged, $rotation, $file")
        documentsState.update { documents ->
            documents?.map {
                if (it.file == file) {
                    PhotoDocument.copy(it, rotation, null, null, KEEP_ERROR or KEEP_UPLOAD_STATE)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Each line gets a "* " prefix before ResultMapper maps it with the environment context.
     */
    fun addInstruction(text: String, list: ArrayList<CharSequence>) {
        list.add(format("* $text", resourceProvider.context))
    }

    /**
     * When subtypes exist, returns one title per subtype key that resolves. Otherwise it tries the
     * type's label, then its title. Unresolved keys are skipped, so the list can be empty.
     */
    fun getDocumentSubtypeTitles(subtype: PoaDocumentType, config: DocumentSourceSelection): ArrayList<String> {
        val titles = ArrayList<String>()
        if (!subtype.subTypes.isNullOrEmpty()) {
            subtype.subTypes.orEmpty().forEach {
                val title = DocumentDescriptionMapper.select("POA.documentTypes.${subtype.type}.subType.$it", config.strings)
                if (title != null) {
                    titles.add(title)
                }
            }
        } else {
            val title = DocumentDescriptionMapper.select("POA.documentTypes.${subtype.type}.label", config.strings)
                ?: DocumentDescriptionMapper.select("POA.documentTypes.${subtype.type}.title", config.strings)
            if (title != null) {
                titles.add(title)
            }
        }
        return titles
    }
}
