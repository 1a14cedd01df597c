package com.ixrevan.sns.internal.features.domain

import android.webkit.MimeTypeMap
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.model.common.Outcome
import com.ixrevan.sns.internal.features.data.model.common.OutcomeFailure
import com.ixrevan.sns.internal.features.data.model.common.OutcomeSuccess
import com.ixrevan.sns.internal.features.data.repository.applicant.UploadMetadata
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadState
import com.ixrevan.sns.internal.features.domain.documents.UploadCompleted
import com.ixrevan.sns.internal.features.domain.documents.UploadInProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * What to upload: the pages of [document] of [country]; [parallel] sends them at once, else one
 * after the other; with [hasUploadedFrontSide] a front page sent before is not sent again.
 */
class UploadDocumentsParams(
    @JvmField val document: Document,
    @JvmField val country: String?,
    @JvmField val pages: List<DocumentPickerResult>,
    @JvmField val parallel: Boolean,
    @JvmField val hasUploadedFrontSide: Boolean,
)

/** Hears how far each page's upload is, of [total] pages. */
fun interface UploadProgressListener {
    fun onProgress(page: DocumentPickerResult, state: DocumentUploadState, total: Int)
}

/** True when the backend found something wrong with any uploaded page (its warnings). */
fun List<UploadResult>.containsErrors(): Boolean = any { !it.doc?.warnings.isNullOrEmpty() }

/**
 * Uploads a document's pages to the backend (`POST /resources/applicants/-/info/idDoc`, one
 * multipart call a page) and gives what it found on each, keyed as the pages' previews are.
 */
class UploadDocumentsUseCase(private val component: DomainComponent) {

    var progressListener: UploadProgressListener? = null

    suspend fun execute(params: UploadDocumentsParams): Outcome<List<UploadResult>> = try {
        val pages = params.pages.filter { it.idDocType != "IDENTITY_VIDEO" }
            .filterNot { params.hasUploadedFrontSide && it.isUploaded }
        val results = if (params.parallel) {
            coroutineScope { pages.map { async { upload(params, it, pages.size) } }.awaitAll() }
        } else {
            pages.map { upload(params, it, pages.size) }
        }
        OutcomeSuccess(results)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        OutcomeFailure(e)
    }

    private suspend fun upload(params: UploadDocumentsParams, page: DocumentPickerResult, total: Int): UploadResult {
        val file = checkNotNull(page.file) { "a page without a file" }
        progressListener?.onProgress(page, UploadInProgress(0), total)
        val extension = file.extension.lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
        val metadata = UploadMetadata(params.document.type.value, page.idDocType, page.country ?: params.country, page.side?.value)
        val uploaded = component.applicantRepository.value.uploadIdDoc(metadata, file, mimeType)
        progressListener?.onProgress(page, UploadCompleted, total)
        return UploadResult(DocumentSourceSelection.key(page), uploaded)
    }
}
