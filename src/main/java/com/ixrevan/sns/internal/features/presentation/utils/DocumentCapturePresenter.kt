/*
 * Manages the pages captured or picked for one identity document, from start-up through upload. It
 * also turns the upload outcome into the next screen result. initPhotoPicker or initForCamera load
 * the applicant, idDocType, country and config, and showCamera turns them into a camera or intro
 * screen event. The picker callbacks store pages in pickerResults. preparePages decodes those
 * pages into bitmaps, detects their rotation and hands both to listener. uploadDocuments applies
 * the stored rotations and uploads, and onDocumentsUploaded maps the upload results to a
 * DocumentResult. Page lists, per-page properties, country and idDocType live in storage through
 * PersistedValue, while side and sideness live in the shared sideState.
 */
package com.ixrevan.sns.internal.features.presentation.utils

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import com.ixrevan.sns.core.presentation.base.PickerResultsListener
import com.ixrevan.sns.core.presentation.base.ScreenEvent
import com.ixrevan.sns.internal.core.analytics.GlobalAnalytics
import com.ixrevan.sns.internal.core.analytics.GlobalStatePayload
import com.ixrevan.sns.internal.core.common.ImageOrientationDetector
import com.ixrevan.sns.internal.core.common.decodeBitmap
import com.ixrevan.sns.internal.core.common.decodePdfBitmap
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.CompositeDocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.IntroParams
import com.ixrevan.sns.internal.features.data.model.common.MrtdSeed
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.model.common.OutcomeFailure
import com.ixrevan.sns.internal.features.data.model.common.OutcomeSuccess
import com.ixrevan.sns.internal.features.data.model.common.VideoRequiredType
import com.ixrevan.sns.internal.features.data.model.common.allowsPicker
import com.ixrevan.sns.internal.features.data.model.common.hasSidenessFastFail
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchApplicant
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchDocumentSelection
import com.ixrevan.sns.internal.features.domain.CountryResolver
import com.ixrevan.sns.internal.features.domain.DocumentSidenessResolver
import com.ixrevan.sns.internal.features.domain.ImageRotator
import com.ixrevan.sns.internal.features.domain.UploadDocumentsParams
import com.ixrevan.sns.internal.features.domain.UploadDocumentsUseCase
import com.ixrevan.sns.internal.features.domain.UploadProgressListener
import com.ixrevan.sns.internal.features.domain.UploadResult
import com.ixrevan.sns.internal.features.domain.containsErrors
import com.ixrevan.sns.internal.features.domain.documents.CameraSetup
import com.ixrevan.sns.internal.features.domain.documents.CountryOrIdDocTypeChanged
import com.ixrevan.sns.internal.features.domain.documents.DocumentResult
import com.ixrevan.sns.internal.features.domain.documents.DocumentSuccess
import com.ixrevan.sns.internal.features.domain.documents.DocumentCameraScreen
import com.ixrevan.sns.internal.features.domain.documents.DocumentProperties
import com.ixrevan.sns.internal.features.domain.documents.DocumentSideness
import com.ixrevan.sns.internal.features.domain.documents.IntroScreen
import com.ixrevan.sns.internal.features.domain.documents.MrtdSeedResult
import com.ixrevan.sns.internal.features.domain.documents.SelfieCameraScreen
import com.ixrevan.sns.internal.features.domain.documents.UploadFailed
import com.ixrevan.sns.internal.features.domain.documents.Warning
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadUseCase
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdScanUseCase
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.LoggerType
import com.ixrevan.sns.internal.log.logTag
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle

/**
 * Stored lists and maps are never edited in place: each method copies them, changes the copy and
 * assigns it back, so the delegate receives a whole new value. sideState is held by reference, so
 * side and sideness changes made here are visible to whoever else holds it.
 */
open class DocumentCapturePresenter(
    val document: Document,
    val storage: SavedStateHandle,
    val repository: DynamicRepository,
    val documentUseCase: DocumentSidenessResolver,
    val photoRotator: ImageRotator,
    val uploadState: UploadDocumentsUseCase,
    val imageWriter: ImageOrientationDetector,
    val nfcChecker: CountryResolver,
    val helper: DocumentUseCase,
    val mrtdReader: MrtdScanUseCase,
    val mrtdExtractor: MrtdReadUseCase,
    val sideState: DocumentSideState,
) {

    /**
     * Set by updateSeamlessMode. It widens identitySides to both sides for UNKNOWN sideness, and
     * it makes uploads sequential when a video page is present.
     */
    var isSeamlessMode: Boolean by PersistedValue(storage, "isSeamlessMode", false, false)
    /**
     * When true, showCamera keeps documentProperties and onPickerResult previews every stored page
     * instead of only the new one.
     */
    var acceptMultiplePages: Boolean by PersistedValue(storage, "KEY_DOCUMENT_ACCEPT_MULTIPLE_PAGES", false, false)
    /**
     * Written only by onPickerResults, which keeps the composite result as received.
     */
    var compositePickerResults: CompositeDocumentPickerResult? by PersistedValue(storage, "KEY_COMPOSITE_RESULTS", null, false)
    /**
     * Pages in capture order. addDocument replaces pages by side, removeDocument drops single
     * pages, and onPickerResults replaces the whole list.
     */
    var pickerResults: List<DocumentPickerResult> by PersistedValue(storage, "KEY_RESULTS", emptyList(), false)
    /**
     * Set to true by onDocumentsUploaded and onForwardedResults. Once true, canStartCapture
     * returns false.
     */
    var uploadPerformed: Boolean by PersistedValue(storage, "KEY_UPLOAD_PERFORMED", false, false)
    /**
     * Holds rotation per page, keyed by propertiesKey (the absolute path of page.file).
     * preparePages fills it, onPhotoRotationChanged edits it, and uploadDocuments applies it.
     */
    internal var documentProperties: Map<String, DocumentProperties> by PersistedValue(storage, "documentProperties", emptyMap(), false)

    var country: String? by PersistedValue(storage, "KEY_COUNTRY", null, false)
    /**
     * initPhotoPicker decides whether to choose a type by checking whether this key exists in
     * storage.
     */
    var idDocType: String? by PersistedValue(storage, "KEY_ID_DOC_TYPE", "OTHER", false)

    companion object {
        // Server warnings that mean the captured sideness does not match the document
        val SIDENESS_WARNINGS = arrayOf("shouldBeDoubleSided", "sameSides", "inconsistentDocument")

        // Null when the page has no file. preparePages skips such pages, and uploadDocuments finds
        // no rotation for them.
        fun propertiesKey(page: DocumentPickerResult): String? = page.file?.absolutePath

        suspend fun detectRotation(detector: ImageOrientationDetector, bitmap: Bitmap): Int = detector.detect(bitmap)
    }

    /**
     * Receives prepared pages and camera requests. When it is null, the picker callbacks still
     * store and prepare pages but report nothing.
     */
    var listener: PickerResultsListener? = null
    /**
     * Filled only by updateConfig, which keeps the previous value when a fetch fails. showCamera
     * fetches its own copy instead of reading this field.
     */
    var config: DocumentSourceSelection? = null

    /**
     * Throws when the applicant or its requirement for this document type cannot be loaded.
     * Otherwise the decision order is: NFC check, MRTD extraction, sideness fast fail, then one
     * result. That result is an MRTD seed, a changed type or country, plain success, or a Warning
     * when the uploads contain errors.
     */
    suspend fun onDocumentsUploaded(uploadedDocs: List<UploadResult>): DocumentResult {
        LogHolder.logger.d(
            "DocCapture",
            "Data for document is uploaded. Document is ${document.type.value} idDocs: $uploadedDocs",
            null
        )
        // Set before any lookup that can throw, so capture cannot restart after an upload even
        // when this method fails.
        uploadPerformed = true
        val applicant = repository.fetchApplicant(false).valueOrNull()
        if (applicant == null) {
            LogHolder.forTypes(listOf(LoggerType.KIBANA)).e(logTag, "applicant null!")
            error("Applicant is null")
        }
        val docSetItem = applicant.requirementFor(document.type)
        if (docSetItem == null) {
            LogHolder.forTypes(listOf(LoggerType.KIBANA)).e(logTag, "docSetItem null!")
            error("docSetItem is null")
        }
        val hasErrors = uploadedDocs.containsErrors()
        val nfcData = uploadedDocs.firstNotNullOfOrNull { it.doc?.nfcData }
        // A non-null result means NFC is required but unavailable. A throwable inside it ends the
        // method with UploadFailed; without one, the flow continues with no seed.
        val nfcUnavailable = mrtdReader.check(document, nfcData)
        val mrtdSeed: MrtdSeed?
        if (nfcUnavailable != null) {
            LogHolder.logger.d(
                "DocCapture",
                "Document requires NFC but it's unavailable, document type: ${document.type}",
                null
            )
            val throwable = nfcUnavailable.throwable
            if (throwable != null) {
                // A Throwable that is not an Exception is wrapped, because UploadFailed takes an
                // Exception.
                return UploadFailed(throwable as? Exception ?: Exception(throwable))
            }
            mrtdSeed = null
        } else {
            // Extraction failure is only logged; the seed then stays null and the flow continues
            // as if no MRTD data existed.
            val result = mrtdExtractor.extract(document, docSetItem, uploadedDocs.mapNotNull { it.doc })
            result.exceptionOrNull()?.let {
                LogHolder.forTypes(listOf(LoggerType.KIBANA)).e(logTag, "Error while extracting MRTD document", it)
            }
            mrtdSeed = result.getOrNull()
        }

        // A single page recognised with another document type or country than the requested one
        val typeOrCountryChanged = uploadedDocs.size == 1 &&
            (uploadedDocs[0].doc?.idDocType != idDocType || uploadedDocs[0].doc?.country != country)

        // For example, one uploaded page recognised as PASSPORT while idDocType is ID_CARD makes
        // typeOrCountryChanged true; with two uploaded pages it is false whatever they contain.
        val hasSidenessWarning = uploadedDocs.any { uploaded ->
            uploaded.doc?.warnings?.any { it in SIDENESS_WARNINGS } == true
        }
        // The fast fail needs all three: a sideness warning, a single page with a changed type or
        // country, and config allowing fast fail for this type. It adopts the recognised values
        // with UNKNOWN sideness and does not return, so the result is still chosen below.
        if (hasSidenessWarning && typeOrCountryChanged && documentSupported) {
            LogHolder.logger.d("DocCapture", "Sideness fast fail", null)
            val first = uploadedDocs.firstOrNull()
            setSidenessAndKeywords(first?.doc?.country, first?.doc?.idDocType, DocumentSideness.UNKNOWN)
        }

        // Without errors, an MRTD seed wins over a type or country change, and plain success is
        // the fallback.
        if (!hasErrors) {
            if (mrtdSeed != null) {
                LogHolder.logger.d("DocCapture", "Got MRTD seed", null)
                return MrtdSeedResult(mrtdSeed)
            }
            if (typeOrCountryChanged) {
                val first = uploadedDocs.firstOrNull()
                // Sideness is resolved for the recognised values and replaces whatever the fast
                // fail set above.
                val sideness = documentUseCase.resolveSideness(document, first?.doc?.country, first?.doc?.idDocType)
                setSidenessAndKeywords(first?.doc?.country, first?.doc?.idDocType, sideness)
                return CountryOrIdDocTypeChanged(first?.doc?.country, first?.doc?.idDocType, sideness)
            }
            return DocumentSuccess(document)
        }
        val stillHasErrors = uploadedDocs.containsErrors()
        val warnings = uploadedDocs.flatMap { it.doc?.warnings ?: emptyList() }
        // Alternatives depend on the current country and a loaded config; without either the list
        // is empty.
        val otherIdDocTypes = availableIdDocTypes()
        return Warning(stillHasErrors, warnings, otherIdDocTypes, uploadedDocs, idDocType)
    }

    /**
     * List.remove drops the first element equal to the given page. The page's side becomes current
     * again, so the next capture retakes that side. File deletion runs in a detached IO coroutine
     * that is not awaited.
     */
    fun removeDocument(document: DocumentPickerResult) {
        val workingList = pickerResults.toMutableList()
        workingList.remove(document)
        pickerResults = workingList
        document.side?.let { setIdentitySide(it) }
        val props = documentProperties.toMutableMap()
        props.remove(document.file?.absolutePath)
        documentProperties = props
        GlobalScope.launch(Dispatchers.IO) {
            document.file?.delete()
            document.imageFile?.delete()
        }
    }

    /** True when a page is taken. */
    fun isReadyForCapture(): Boolean = pickerResults.isNotEmpty()

    /**
     * Returns the applicant's idDocTypes for this document that also appear as keys in config's
     * entry for the current country, in the applicant's order. Example: applicant [PASSPORT,
     * ID_CARD] and country keys {ID_CARD, DRIVERS} give [ID_CARD]. The list is empty when the
     * applicant, config or country entry is missing.
     */
    suspend fun availableIdDocTypes(): List<String> {
        val applicant = repository.fetchApplicant(false).valueOrNull()
        if (applicant == null) {
            LogHolder.forTypes(listOf(LoggerType.KIBANA)).e(logTag, "applicant null!")
            return emptyList()
        }
        val idDocTypes = applicant.idDocTypesFor(document.type).map { it.idDocType }
        // An entry that is not a Map is treated as missing, and only String keys are compared.
        val byCountry = config?.supportedDocuments?.get(country) as? Map<*, *>
        if (byCountry != null) {
            return byCountry.keys.filterIsInstance<String>().intersect(idDocTypes.toSet()).toList()
        }
        return emptyList()
    }

    /**
     * False until updateConfig has loaded a config.
     */
    val documentSupported: Boolean
        get() {
            val config = config
            return config != null && config.hasSidenessFastFail(document.type.value)
        }

    /**
     * Lists the sides the camera should capture next. Outside seamless and multi-page modes, this
     * is only the current side. For DOUBLE, it is the sides not yet captured: with a Front page
     * stored it gives [Back], and with both stored it gives an empty list.
     */
    val identitySides: List<IdentitySide>
        get() {
            LogHolder.logger.d("DocCapture", "isSeamlessMode=$isSeamlessMode", null)
            val seamless = isSeamlessMode
            val acceptMultiplePages = acceptMultiplePages
            val pagesCaptured = pickerResults

            if (!seamless && !acceptMultiplePages) {
                return listOf(sideState.side)
            }
            return when (sideState.sideness) {
                DocumentSideness.DOUBLE -> {
                    listOf(IdentitySide.Front, IdentitySide.Back).filter { side ->
                        pagesCaptured.none { it.side == side }
                    }
                }
                DocumentSideness.SINGLE -> listOf(IdentitySide.Front)
                // With sideness still unknown, seamless mode asks for both sides, documents
                // without sideness for Front, and multi-page mode for the current side.
                DocumentSideness.UNKNOWN -> when {
                    seamless -> listOf(IdentitySide.Front, IdentitySide.Back)
                    sideState.document.hasNoSideness -> listOf(IdentitySide.Front)
                    acceptMultiplePages -> listOf(sideState.side)
                    else -> listOf(IdentitySide.Front)
                }
            }
        }

    /**
     * Deletes only each page's file, not its imageFile, and leaves pickerResults unchanged.
     * Deletion runs in an unawaited IO coroutine.
     */
    fun deleteFiles() {
        val files = pickerResults.mapNotNull { it.file }

        if (files.isEmpty()) {
            return
        }

        LogHolder.logger.d("DocCapture", "deleting ${files.size} files", null)
        GlobalScope.launch(Dispatchers.IO) {
            files.forEach { it.delete() }
        }
    }

    /**
     * A single-sided page or a stored Back page means capture can proceed. Otherwise sideness
     * decides: DOUBLE asks for the back, SINGLE proceeds and UNKNOWN prompts the user.
     */
    val secondSideStep: SecondSideStep
        get() {
            return when {
                pickerResults.any { it.isSingleSided == true } -> SecondSideStep.Proceed
                pickerResults.any { it.side == IdentitySide.Back } -> SecondSideStep.Proceed
                else -> when (sideState.sideness) {
                    DocumentSideness.DOUBLE -> SecondSideStep.RequestBackSide
                    DocumentSideness.SINGLE -> SecondSideStep.Proceed
                    DocumentSideness.UNKNOWN -> SecondSideStep.Prompt
                }
            }
        }

    /**
     * Moves the current side to the next missing one: Front when no Front page exists, Back when
     * Front exists without Back, and unchanged when both exist.
     */
    fun updateAnalyticsSide() {
        val pagesCaptured = pickerResults
        if (pagesCaptured.any { it.side == IdentitySide.Front }) {
            if (pagesCaptured.none { it.side == IdentitySide.Back }) {
                setIdentitySide(IdentitySide.Back)
            }
        } else {
            setIdentitySide(IdentitySide.Front)
        }
    }

    suspend fun updateConfig() {
        val loaded = repository.fetchDocumentSelection(false).valueOrNull()
        if (loaded != null) {
            config = loaded
        }
    }

    /**
     * Any Throwable from decoding is logged and reported, and the method returns null so
     * preparePages skips the page. It also returns null when the page has no imageFile.
     */
    fun decodeBitmapPdf(page: DocumentPickerResult, maxSize: Int): Bitmap? {
        return try {
            page.imageFile?.let { decodePdfBitmap(it, maxSize, 0) }
        } catch (e: Throwable) {
            LogHolder.logger.e(logTag, e.message ?: "", e)
            LogHolder.logger.d("DocCapture", "decodePdf errro: ${e.message}", e)
            // The error is reported again from an unawaited IO coroutine.
            GlobalScope.launch(Dispatchers.IO, block = PdfDecodeErrorLogger(e, null) as suspend CoroutineScope.() -> Unit)
            null
        }
    }

    /**
     * The order matters: seamless mode, then idDocType, then country all need the applicant.
     * updateConfig runs even when the applicant could not be loaded.
     */
    suspend fun initPhotoPicker() {
        LogHolder.logger.d("DocCapture", "init photo picker", null)
        val applicant = repository.fetchApplicant(false).valueOrNull()
        if (applicant != null) {
            updateSeamlessMode(applicant)
            // A type already in storage is kept. Otherwise the applicant's first type for this
            // document is used, falling back to "OTHER".
            if (!storage.contains("KEY_ID_DOC_TYPE")) {
                setIdDocTypeInfo(applicant.idDocTypesFor(document.type).firstOrNull()?.idDocType ?: "OTHER")
            }
            resolveCountry(applicant)
        }
        LogHolder.logger.d("DocCapture", "isSeamlessMode=$isSeamlessMode", null)
        updateConfig()
    }

    /**
     * A null idDocType argument is replaced by the applicant's first type or "OTHER". Without an
     * applicant, the stored idDocType stays, but country is still overwritten, even with null.
     * Sideness is resolved from the resulting stored values.
     */
    suspend fun initForCamera(country: String?, idDocType: String?) {
        LogHolder.logger.d("DocCapture", "initForCamera: country=$country, idDocType=$idDocType", null)
        var type = idDocType
        val applicant = repository.fetchApplicant(false).valueOrNull()
        if (applicant != null) {
            updateSeamlessMode(applicant)
            if (type == null) {
                type = applicant.idDocTypesFor(document.type).firstOrNull()?.idDocType ?: "OTHER"
            }
            this.idDocType = type
        }
        this.country = country
        val sideness = documentUseCase.resolveSideness(document, country, this.idDocType)
        sideState.sideness = sideness
        updateConfig()
    }

    /**
     * All three conditions must hold for seamless mode. When the applicant has no doc set of this
     * type, the previous value stays.
     */
    fun updateSeamlessMode(applicant: Applicant) {
        val docSetItem = applicant.requiredIdDocs().docSets.firstOrNull { it.type == document.type }
        if (docSetItem != null) {
            isSeamlessMode = document.type.allowsSeamlessMode() &&
                docSetItem.supportsSeamlessMode() &&
                !FeatureFlags.disableSeamlessMode.isEnabled()
        }
    }

    open fun setIdDocTypeInfo(type: String) {
        LogHolder.logger.d("DocCapture", "setIdDocTypeInfo, $type", null)
        idDocType = type
    }

    /**
     * When resolve fails, country becomes null and replaces any earlier value.
     */
    open suspend fun resolveCountry(applicant: Applicant) {
        val docSetItem = applicant.requirementFor(document.type)
        val countryRequired = docSetItem != null && docSetItem.isCountryRequired()
        val resolved = nfcChecker.resolve(countryRequired).getOrNull()
        country = resolved?.country
        LogHolder.logger.d("DocCapture", "resolve country, country = $country", null)
    }

    /**
     * Returns null when the applicant or the document config cannot be loaded. A retake with
     * exactly one page first switches to that page's side, and stored properties are cleared
     * unless multiple pages are accepted. Selfie requirements lead to the selfie camera,
     * everything else to the document camera, each wrapped in an intro unless setup.skipIntro.
     */
    open suspend fun showCamera(retake: Boolean): ScreenEvent? {
        helper.d("showCamera, retake=$retake")
        if (retake) {
            pickerResults.singleOrNull()?.side?.let { setIdentitySide(it) }
        }
        val applicant = repository.fetchApplicant(false).valueOrNull()
        if (applicant == null) {
            helper.e("applicant is null")
            return null
        }
        val config = repository.fetchDocumentSelection(false).valueOrNull()
        if (config == null) {
            helper.e("config is null")
            return null
        }
        if (!acceptMultiplePages) {
            documentProperties = emptyMap()
        }
        val setup = cameraSetup(retake, applicant, config)
        val docSetItem = applicant.requirementFor(document.type)
        // Because && binds tighter than ||, this is docSetItem != null && (isSelfie() ||
        // isSelfieWithDocument()).
        if (docSetItem != null && docSetItem.isSelfie() || docSetItem != null && docSetItem.isSelfieWithDocument()) {
            if (setup.skipIntro) {
                return SelfieCameraScreen(setup)
            }
            val sceneName = IntroScene.PHOTOSELFIE.sceneName
            return IntroScreen(
                IntroParams(setup.document.type.value, sceneName, setup.isRetake, country),
                SelfieCameraScreen(setup)
            )
        }
        if (setup.skipIntro) {
            return DocumentCameraScreen(setup)
        }
        // The intro shows the back-side scene only when the first side to capture is Back; an
        // empty side list falls back to the front scene.
        val sceneName = if (setup.sides.firstOrNull() == IdentitySide.Back) {
            IntroScene.SCAN_BACKSIDE.sceneName
        } else {
            IntroScene.SCAN_FRONTSIDE.sceneName
        }
        return IntroScreen(
            IntroParams(setup.document.type.value, sceneName, setup.isRetake, country),
            DocumentCameraScreen(setup)
        )
    }

    /**
     * A null result is ignored. Otherwise the whole page list is replaced rather than merged as in
     * addDocument.
     */
    suspend fun onPickerResults(results: CompositeDocumentPickerResult?) {
        LogHolder.logger.d("DocCapture", "on picker results: $results", null)
        if (results == null) {
            return
        }
        compositePickerResults = results
        results.results.forEach {
            LogHolder.logger.d("DocCapture", "result: $it", null)
        }
        pickerResults = results.results.map { page ->
            val type = idDocType.takeUnless { page.idDocType == "IDENTITY_VIDEO" }
            page.copy(idDocType = type ?: "IDENTITY_VIDEO")
        }
        GlobalAnalytics.statePayload[GlobalStatePayload.IdDocSubType] =
            sideState.side.value
        // IDENTITY_VIDEO pages stay in pickerResults but are neither decoded nor previewed.
        val pages = pickerResults.filter { it.idDocType != "IDENTITY_VIDEO" }
        val prepared = preparePages(pages)
        val listener = listener ?: return
        listener.onDocumentsPicked(prepared, pages)
    }

    /**
     * A null result means nothing was picked. If pages exist, a current Back side falls back to
     * Front. The listener is then told whether no page is stored at all.
     */
    open suspend fun onPickerResult(result: DocumentPickerResult?) {
        helper.d("on picker result: $result")
        if (result == null) {
            if (pickerResults.isNotEmpty()) {
                if (sideState.side == IdentitySide.Back) {
                    sideState.side = IdentitySide.Front
                }
                GlobalAnalytics.statePayload[GlobalStatePayload.IdDocSubType] = sideState.side.value
            }
            listener?.onNothingPicked(pickerResults.isEmpty())
            return
        }
        addDocument(result)
        // In multi-page mode all stored pages are prepared, so their detected rotations stay in
        // documentProperties; otherwise only the new page is.
        val pages = if (acceptMultiplePages) pickerResults else listOf(result)
        val prepared = preparePages(pages)
        val listener = listener ?: return
        // The new page is the one previewed (and refused when it is no picture).
        listener.onDocumentsPicked(prepared, listOf(result))
    }

    /**
     * Pages come in already captured, so uploadPerformed blocks a fresh capture. Each page goes
     * through addDocument, so a forwarded page replaces a stored page of the same side. A non-null
     * sideness overrides the current one.
     */
    suspend fun onForwardedResults(results: List<DocumentPickerResult>, sideness: DocumentSideness?) {
        LogHolder.logger.d("DocCapture", "on forwarded results: $results, sideness=$sideness", null)
        uploadPerformed = true
        if (sideness != null) {
            sideState.sideness = sideness
        }
        results.forEach { addDocument(it) }
        val listener = listener ?: return
        // Pages are prepared only when a listener exists, and the listener receives all stored
        // pages.
        val prepared = preparePages()
        listener.onDocumentsPicked(prepared, pickerResults)
    }

    /**
     * Example: with pages [Front, Back], adding a Front page gives [Back, newFront]; adding a page
     * with no side clears the list first. For documents without sideness, pages are only appended.
     * A page without idDocType takes the presenter's current one.
     */
    fun addDocument(t1: DocumentPickerResult) {
        val workingList = pickerResults.toMutableList()
        if (!document.hasNoSideness) {
            // A new page replaces the page of the same side, or any page when a side is unknown
            workingList.removeAll { it.side == t1.side || it.side == null || t1.side == null }
        }
        workingList.add(
            if (t1.idDocType == null) {
                t1.copy(idDocType = idDocType)
            } else {
                t1
            }
        )
        pickerResults = workingList
    }

    /**
     * Analytics is written only when the side actually changes.
     */
    fun setIdentitySide(identitySide: IdentitySide) {
        if (identitySide != sideState.side) {
            sideState.side = identitySide
            GlobalAnalytics.statePayload[GlobalStatePayload.IdDocSubType] = sideState.side.value
        }
    }

    /**
     * An out-of-range index is ignored.
     */
    fun removeDocAt(index: Int) {
        LogHolder.logger.d(logTag, "removeDocAt $index", null)
        pickerResults.getOrNull(index)?.let { removeDocument(it) }
    }

    /**
     * Matches either the page's file or its imageFile, and removes only the first match.
     */
    fun removeDoc(imageFile: File) {
        LogHolder.logger.d(logTag, "removeDoc $imageFile", null)
        pickerResults.firstOrNull { it.file == imageFile || it.imageFile == imageFile }?.let {
            removeDocument(it)
        }
    }

    /**
     * Stored rotations are first applied to page files on disk. A lone non-video page then loses
     * its side. Next the method chooses between parallel and sequential upload, runs the use case
     * and passes a success or failure to the matching callback; any other outcome is ignored.
     */
    suspend fun uploadDocuments(
        onSuccess: suspend (List<UploadResult>) -> Unit,
        onError: (Exception) -> Unit,
        progressListener: UploadProgressListener,
    ) {
        for (page in pickerResults) {
            val key = propertiesKey(page)
            val rotation = documentProperties[key]?.rotation
            val file = page.file
            // Rotation is looked up by page.file's path and applied to that same file.
            if (rotation != null && file != null) {
                photoRotator.rotate(rotation, file)
            }
        }
        val pages = pickerResults.filter { it.idDocType != "IDENTITY_VIDEO" }
        // A single page is uploaded without a side
        if (pages.size == 1 && pickerResults.any { it.side != null }) {
            // Example: [Front] becomes [page without side]. [Front, video] also counts as one
            // page, and the side is cleared on both entries.
            pickerResults = ArrayList(pickerResults.map { it.copy(side = null) })
        }
        // Seamless captures that contain a video are uploaded one by one
        val parallel = !isSeamlessMode || pickerResults.none { it.idDocType == "IDENTITY_VIDEO" }
        // True when a Front page is already marked as uploaded; it is passed to the use case
        // together with the parallel flag.
        val hasUploadedFrontSide = pickerResults.any { it.isUploaded && it.side == IdentitySide.Front }
        LogHolder.logger.d(
            "DocCapture",
            "uploading docs, parallel=$parallel, hasUploadedFrontSiede=$hasUploadedFrontSide",
            null
        )
        // The progress listener is stored on the use case before execute, so it is in place for
        // that run.
        uploadState.progressListener = progressListener
        val result = uploadState.execute(
            UploadDocumentsParams(document, country, pickerResults, parallel, hasUploadedFrontSide)
        )
        when (result) {
            is OutcomeSuccess -> onSuccess(result.value)
            is OutcomeFailure -> onError(result.error)
            else -> Unit
        }
    }

    /**
     * pickerAvailable is chosen by the first matching rule: types that need confirmed pages allow
     * the picker only when every stored page is confirmed; otherwise config can allow it;
     * otherwise some types allow it when video is disabled for them.
     */
    open fun cameraSetup(isRetake: Boolean, applicant: Applicant, config: DocumentSourceSelection): CameraSetup {
        val type = document.type
        val pickerAvailable = when {
            // `all` is true on an empty list, so with no pages the picker is available.
            type.requiresConfirmedPages() -> pickerResults.all { it.isConfirmed }
            config.allowsPicker(type.value) -> true
            type.dependsOnVideoRequirement() ->
                applicant.requirementFor(type)?.videoRequired == VideoRequiredType.Disabled.value
            else -> false
        }
        return CameraSetup(
            isSeamlessMode,
            document,
            identitySides,
            pickerAvailable,
            isRetake,
            country = country,
            isInitialCapture = canStartCapture(applicant, isRetake)
        )
    }

    /**
     * True only when capture has not begun (no pages, or a retake of exactly one page), nothing
     * was uploaded, the document is not submitted, and the applicant is not read-only.
     */
    fun canStartCapture(applicant: Applicant, isRetake: Boolean): Boolean {
        if (pickerResults.isEmpty() || isRetake && pickerResults.size == 1) {
            if (!uploadPerformed && !document.isSubmitted && !applicant.isReadOnly()) {
                return true
            }
        }
        return false
    }

    /**
     * Resets side and pages but leaves documentProperties and page files as they are. It then asks
     * the listener to show the camera with true.
     */
    open suspend fun resetCapture() {
        sideState.side = IdentitySide.Front
        val workingList = pickerResults.toMutableList()
        workingList.clear()
        pickerResults = workingList
        listener?.showCamera(true)
    }

    /**
     * The mime type comes from imageFile's extension, while the map key comes from file's path;
     * pages without a file or without a decodable bitmap are skipped. Rotation is detected only
     * for non-PDF pages with no stored entry, so rotations set by onPhotoRotationChanged survive.
     * The returned properties include entries for pages outside pages.
     */
    suspend fun preparePages(
        pages: List<DocumentPickerResult> = pickerResults,
        maxSize: Int = 1920,
    ): BitmapsWithProperties {
        val props = documentProperties.toMutableMap()
        val bitmaps = LinkedHashMap<String, Bitmap>()
        for (page in pages) {
            val imageFile = page.imageFile
            val mimeType = if (imageFile != null) {
                // An unknown extension gives a null mime type, and the page is then decoded as an
                // image.
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(imageFile).toString())?.let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                }
            } else {
                null
            }
            LogHolder.logger.d("DocCapture", "processing ${page.file?.name}, mimeType=$mimeType", null)
            val imagePath = propertiesKey(page) ?: continue
            val isPdf = mimeType == "application/pdf"
            val bitmap = if (isPdf) {
                decodeBitmapPdf(page, maxSize)
            } else {
                decodeImage(page, maxSize)
            }
            if (bitmap == null) {
                LogHolder.logger.d("DocCapture", "bitmap null", null)
                continue
            }
            bitmaps[imagePath] = bitmap
            if (!isPdf && !props.containsKey(imagePath)) {
                val rotation = detectRotation(imageWriter, bitmap)
                props[imagePath] = DocumentProperties(rotation)
            }
        }
        // The stored map is a read-only copy, or emptyMap when there are no entries.
        documentProperties = if (props.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(props))
        return BitmapsWithProperties(bitmaps, props)
    }

    /**
     * Only an existing entry is changed, and imageFile's path must equal the page's file path that
     * preparePages used as the key. An unknown path leaves the map as it was.
     */
    fun onPhotoRotationChanged(
        rotation: Int,
        imageFile: File,
    ) {
        LogHolder.logger.d("DocCapture", "onPhotoRotationChanged: ${imageFile.name} -> $rotation", null)
        val imagePath = imageFile.absolutePath
        val props = documentProperties.toMutableMap()
        val documentProps = props[imagePath]
        if (documentProps != null) {
            props[imagePath] = DocumentProperties(rotation)
        }
        documentProperties = props
    }

    /**
     * Null arguments keep the current values, but sideness is always replaced. Every stored page
     * is then retagged with the resulting country and idDocType.
     */
    fun setSidenessAndKeywords(country: String?, idDocType: String?, sidenessState: DocumentSideness) {
        LogHolder.logger.d("DocCapture", "Try apply new country=$country and idDocType=$idDocType", null)
        if (country != null) this.country = country
        if (idDocType != null) this.idDocType = idDocType
        this.sideState.sideness = sidenessState

        val updatedList = pickerResults.map { it.copy(country = this.country, idDocType = this.idDocType) }
        pickerResults = updatedList
    }

    /**
     * Returns null when the page has no imageFile or decoding throws. Failures are logged and then
     * reported from an unawaited IO coroutine.
     */
    suspend fun decodeImage(page: DocumentPickerResult, maxSize: Int): Bitmap? {
        return try {
            val imageFile = page.imageFile ?: return null
            decodeBitmap(imageFile, maxSize)
        } catch (e: Throwable) {
            LogHolder.logger.e(logTag, e.message ?: "", e)
            LogHolder.logger.d("DocCapture", "Can't decode image", e)
            GlobalScope.launch(Dispatchers.IO, block = ImageDecodeErrorLogger(e, null) as suspend CoroutineScope.() -> Unit)
            null
        }
    }
}
