/*
 * Handles an image chosen from the gallery. It copies the picked content into a temp file and
 * checks that the result is a non-empty file-scheme URI. It then turns that URI into a File and
 * hands it to the documents picker for the side currently selected. Failed checks return without
 * further action, and exceptions thrown while handling the file are logged.
 */
package com.ixrevan.sns.internal.features.presentation.common

import android.content.Context
import android.net.Uri
import com.ixrevan.sns.internal.core.common.copyToTempFile
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase
import com.ixrevan.sns.internal.log.LogHolder
import java.io.File

suspend fun ImageDocumentsAwareViewModel.onGalleryImagePicked2(context: Context, fileName: String, uri: Uri) {
    showProgress(true)

    // Copy the picked content into a temporary file
    val pickedUri = copyToTempFile(context, uri, fileName)
    DocumentUseCase.log(
        logger,
        "SNSImageDocumentsAwareViewModel",
        "onGalleryImagePicked: temp file uri - $pickedUri"
    )

    // Only URIs whose scheme starts with "file" get through, so a copy that comes back as a
    // content URI stops here.
    if (pickedUri == null || pickedUri.path.isNullOrEmpty() || pickedUri.scheme?.startsWith("file") != true) {
        showProgress(false)
        return
    }
    try {
        File(pickedUri.path!!).apply {
            documentsPicker.onPickerResult(
                DocumentPickerResult(
                    file = this,
                    imageFile = this,
                    side = documentsPicker.sideState.side,
                )
            )
        }
    } catch (e: Throwable) {
        LogHolder.logger.e(
            "SNSImageDocumentsAwareViewModel",
            e.message.orEmpty(),
            e
        )
    }
}
