/*
 * Applies a preview result's rotation to its file, rebuilds the pages and gives them, with the
 * picker results, to the view model; progress is hidden however this ends.
 */
package com.ixrevan.sns.internal.features.presentation.common

import com.ixrevan.sns.internal.features.domain.documents.PhotoResult
import com.ixrevan.sns.internal.features.domain.documents.PhotoRotation

internal suspend fun ImageDocumentsAwareViewModel.uploadDocument(result: PhotoResult) {
    try {
        // A result that is not a PhotoRotation makes the cast throw, and progress is still hidden.
        result as PhotoRotation
        // The rotation is applied only when both the rotation and the file are non-null.
        result.rotation?.let { rotation -> result.file?.let { file ->
            documentsPicker.onPhotoRotationChanged(rotation, file)
        } }
        val documentSteps = documentsPicker.preparePages()
        val docs = documentsPicker.pickerResults
        onPickedDocuments(documentSteps, docs)
    } finally {
        showProgress(false)
    }
}
