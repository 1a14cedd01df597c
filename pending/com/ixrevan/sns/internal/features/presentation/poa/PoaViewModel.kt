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

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.UiEvent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.ResultMapper
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.features.data.model.common.Configuration
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.PoaDocumentType
import com.ixrevan.sns.internal.features.data.model.common.PoaStatus
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicStrings
import com.ixrevan.sns.internal.features.data.repository.extensions.ResourceProvider
import com.ixrevan.sns.internal.features.domain.PoaStatusRepository
import com.ixrevan.sns.internal.features.domain.documents.CountryOrIdDocTypeChanged
import com.ixrevan.sns.internal.features.domain.documents.DocumentSuccess
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadIdle
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadState
import com.ixrevan.sns.internal.features.domain.documents.DocumentsUploadResult
import com.ixrevan.sns.internal.features.domain.documents.NoSelectorDocumentDescriptionMapper
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument
import com.ixrevan.sns.internal.features.domain.documents.UploadCancelled
import com.ixrevan.sns.internal.features.domain.documents.UploadFailed
import com.ixrevan.sns.internal.features.domain.documents.Warning
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase
import com.ixrevan.sns.internal.features.presentation.common.ImageDocumentsAwareViewModel
import com.ixrevan.sns.internal.features.presentation.utils.BitmapsWithProperties
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.log.LogHolder
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PoaViewModel(
    private val document: Document,
    repository: CommonRepository,
    private val poaUseCase: PoaStatusRepository,
    dynamicRepository: DynamicRepository2,
    private val documentsInteractor: NoSelectorDocumentDescriptionMapper,
    documentsPicker: DocumentCapturePresenter,
    private val logger: DocumentUseCase,
    resourceProvider: DomainDependencies,
) : ImageDocumentsAwareViewModel(repository, dynamicRepository, documentsPicker, logger) {

    companion object {
        internal const val INITIAL_INDEX = 0
    }

    /**
     * buildMoreExamplesEvent casts this to DynamicRepository to read the configuration, so the
     * instance passed in must also implement that type or the cast throws.
     */
    private val repository = dynamicRepository
    /**
     * Held as ResourceProvider, but addInstruction casts it back to DomainDependencies to reach
     * the environment context.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Checked in onDocumentsSelected before the picker's seamless mode is updated after a
     * non-empty selection.
     */
    private var isInitialized: Boolean = true

    /**
     * Emits the picker config once, starting from null. The zero stop timeout stops the upstream
     * as soon as the last collector leaves, and the Long.MAX_VALUE replay expiration keeps the
     * cached value.
     */
    val viewState = flow {
        emit(documentsPicker.config)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), null)
    /**
     * Starts at DOC_UPLOAD, and buildViewStateFlow re-emits its input whenever this value changes.
     */
    private val stepState = MutableStateFlow(SNSProofOfAddressViewModelV2.Step.DOC_UPLOAD)
    /**
     * Null means nothing is selected. Every update below maps with documents?., so a null list
     * stays null.
     */
    private val documentsState = MutableStateFlow<List<PhotoDocument>?>(null)
    /**
     * Set to true on each progress callback and back to false when an upload finishes or fails.
     */
    private val uploadingState = MutableStateFlow(false)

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
    suspend fun buildMoreExamplesEvent(preset: PoaStatus?): MoreExamplesEvent? {
        logger.d("SNSPoaViewModelV2", "buildMoreExamplesEvent, preset = $preset")
        if (preset == null) {
            return null
        }
        val config = (repository as DynamicRepository).getConfig(false).data ?: return null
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
        return MoreExamplesEvent(acceptTitle, acceptIcon, acceptedItems, notAcceptTitle, notAcceptIcon, notAcceptedItems, dismissText)
    }

    /**
     * The step value is not merged into the state. Each change of stepState just re-emits the same
     * input.
     */
    override fun buildViewStateFlow(input: ViewStateFlowInput) = stepState.map { input }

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
                fireEvent(DocumentWarningEvent(documentWithWarning))
            }
            return
        }
        documentWarnings = null
        super.uploadDocuments()
    }

    override fun getDocumentType(): String = document.type.id

    /**
     * Removal is applied to the picker and to the local list at the same index, so both must stay
     * in the same order. The local list is copied before removeAt, and an index outside it throws
     * IndexOutOfBoundsException.
     */
    override fun intent(event: UiEvent) {
        when (event) {
            is ShowMoreExamplesIntent -> {
                viewModelScope.launch {
                    buildMoreExamplesEvent(event.preset)?.let { fireEvent(it) }
                }
            }
            is RemoveDocEvent -> {
                documentsPicker.removeDocAt(event.index)
                documentsState.update { documents ->
                    documents?.let { ArrayList(it).apply { removeAt(event.index) } }
                }
            }
            else -> super.intent(event)
        }
    }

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
    override fun onPhotoPickResult(result: DocumentPickerResult, uploadState: DocumentUploadState, total: Int) {
        LogHolder.i("SNSPoaViewModelV2", "Upload progress ${DocumentSourceSelection.key(result)}:$uploadState, total:$total")
        uploadingState.update { true }
        documentsState.update { documents ->
            documents?.map {
                if (it.key == result.file?.absolutePath) {
                    it.copy(uploadState = uploadState)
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
        val warnings = documentsInteractor.selectKey(documentsPicker.config, warning, getStrings()).getOrNull()
        documentWarnings = warnings
        documentsState.update { documents ->
            documents?.map {
                it.copy(error = warnings?.get(it.key), uploadState = DocumentUploadIdle)
            }
        }
    }

    /**
     * Lists at most three document types, after an optional poiAsPoa line. Types without a
     * resolvable title are skipped, and a non-blank short valid-months text is appended in
     * brackets, so a title "Bank statement" with "6 months" becomes "Bank statement (6 months)".
     */
    fun buildDocumentTypesList(config: Configuration, preset: PoaStatus?, strings: DynamicStrings): ArrayList<CharSequence>? {
        if (preset == null) {
            return null
        }
        val list = ArrayList<CharSequence>()
        if (preset.poiAsPoa?.enabled == true) {
            val title = DocumentDescriptionMapper.select("POA.documentTypes.poiAsPoa.title", config.strings)
            if (title != null) {
                addInstruction(title, list)
            }
        }
        val validMonthShort = strings.find("sns_poa_instructions_validMonthShort")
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
    override suspend fun onDocumentsUploadFinished(result: DocumentsUploadResult) {
        logger.d("SNSPoaViewModelV2", "onDocumentsUploadFinished, $result")
        uploadingState.update { false }
        when (result) {
            is DocumentSuccess -> {
                documentsPicker.deleteTempFiles()
                fireEvent(DocumentUploadedEvent(document))
            }
            is Warning -> {
                showWarnings(result)
            }
            is CountryOrIdDocTypeChanged, is UploadCancelled, is UploadFailed -> Unit
        }
    }

    /**
     * With no bitmaps the list becomes null and the picker goes back to the front side. Otherwise
     * pick results without a key are dropped, rotation defaults to 0, rotationAvailable is true
     * only when properties exist for that key, and stored warnings are re-attached by key.
     */
    override fun onDocumentsSelected(results: BitmapsWithProperties, list: List<DocumentPickerResult>) {
        logger.d("SNSPoaViewModelV2", "onDocumentsSelected, $list")
        val bitmaps = results.photoBitmaps
        if (bitmaps.isEmpty()) {
            documentsState.value = null
            documentsPicker.setIdentitySide(IdentitySide.Front)
        } else {
            documentsState.value = list.mapNotNull {
                val key = DocumentSourceSelection.key(it) ?: return@mapNotNull null
                val properties = results.properties[key]
                PhotoDocument(
                    photo = bitmaps[key],
                    file = it.file,
                    rotation = properties?.rotation ?: 0,
                    rotationAvailable = results.properties.containsKey(key),
                    key = key,
                    error = documentWarnings?.get(key),
                )
            }
            if (isInitialized) {
                documentsPicker.updateSeamlessMode()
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
                    it.copy(rotation = rotation)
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
        list.add(ResultMapper.map("* $text", (resourceProvider as DomainDependencies).environment.context))
    }

    /**
     * When subtypes exist, returns one title per subtype key that resolves. Otherwise it tries the
     * type's label, then its title. Unresolved keys are skipped, so the list can be empty.
     */
    fun getDocumentSubtypeTitles(subtype: PoaDocumentType, config: Configuration): ArrayList<String> {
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
