package com.ixrevan.sns.internal.features.presentation.preview.simplepreview

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.decodeBitmap
import com.ixrevan.sns.internal.core.common.decodePdfBitmap
import com.ixrevan.sns.internal.features.domain.documents.DocumentImage
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** What the preview of a picked page shows. */
abstract class ImagePreviewState : ViewState()

/** The preview's state: the page's picture (null when it cannot be read) and its Continue and Retake texts. */
internal fun simplePreviewState(input: ViewStateFlowInput, viewModel: SimplePreviewViewModel): Flow<ImagePreviewState> = flow {
    val strings = input.dynamicRepository
    emit(
        NormalPreview(
            viewModel.document.decode(),
            strings?.getString("sns_preview_action_continue"),
            strings?.getString("sns_preview_action_retake"),
        )
    )
}

private fun DocumentImage.decode(): Bitmap? {
    val file = file ?: return null
    val type = mimeType ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
    return try {
        if (type == "application/pdf") decodePdfBitmap(file, PREVIEW_SIZE, 0) else decodeBitmap(file, PREVIEW_SIZE)
    } catch (e: Exception) {
        LogHolder.logger.e("SimplePreview", "Can't decode ${file.name}", e)
        null
    }
}

private const val PREVIEW_SIZE = 1920
