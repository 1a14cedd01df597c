package com.ixrevan.sns.internal.features.presentation.common

import com.ixrevan.sns.internal.features.domain.documents.DocumentResult

/** Hears what the upload of a screen's pages came to. */
interface DocumentsUploadListener {
    suspend fun onDocumentsUploadCompleted(result: DocumentResult): Any?
}

/**
 * Uploads the picked pages: each page's progress goes to [ImageDocumentsAwareViewModel.onPhotoPicked],
 * what the backend found to [DocumentsUploadListener.onDocumentsUploadCompleted], a failure to
 * [ImageDocumentsAwareViewModel.onDocumentsUploadError] with the step's type.
 */
internal suspend fun ImageDocumentsAwareViewModel.uploadPickedDocuments() {
    documentsPicker.uploadDocuments(
        onSuccess = { uploaded -> onDocumentsUploadCompleted(documentsPicker.onDocumentsUploaded(uploaded)) },
        onError = { error -> onDocumentsUploadError(getDocumentType().orEmpty(), error) },
        progressListener = { page, state, total -> onPhotoPicked(page, state, total) },
    )
}
