/*
 * Runs a pick-then-preview flow for a questionnaire screen. A camera or gallery picker produces a
 * document, which is shown in a simple preview fragment before it is reported through onResult.
 * The picked result and the request that produced it are held in two FragmentArgument properties.
 * This lets the preview's answer, which arrives as a fragment result under REQUEST_PHOTO_VIEWER,
 * be matched to them. Confirming saves the rotation for the file and emits the result, retaking
 * reopens the same kind of picker, and any other answer clears both values.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.ixrevan.sns.internal.core.common.BundleUtils
import com.ixrevan.sns.internal.core.presentation.camera.CameraPicker
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.PhotoStorage
import com.ixrevan.sns.internal.features.domain.documents.CameraRequest
import com.ixrevan.sns.internal.features.domain.documents.DocumentImage
import com.ixrevan.sns.internal.features.domain.documents.GalleryRequest
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewConfirmed
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewResult
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewRetake
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.PhotoDocumentPickerFragment
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SimpleDocumentPreviewFragment
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment

internal class DocumentPickerDelegate(
    fragment: SNSQuestionnaireFragment,
    private val photoStorage: PhotoStorage,
    private val onResult: (DocumentPickerResult) -> Unit,
) : ScreenLifecycleNode(fragment, null) {

    override val logPrefix: String = "DocPickerWithPreview"

    /**
     * Both pickers send their output into the preview rather than straight to onResult.
     */
    private val cameraLauncher = CameraPicker(this) { showSimplePreview(it) }

    private val galleryLauncher = GalleryPicker(this) { showSimplePreview(it) }

    /**
     * The listener is bound to the view lifecycle owner, so it is registered again for every new
     * view and only receives results while that view exists.
     */
    override fun afterCreateView() {
        screen.requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_PHOTO_VIEWER",
            screen.viewLifecycleOwner,
        ) { requestKey, bundle -> handleResult(requestKey, bundle) }
    }

    private fun handleResult(requestKey: String, bundle: Bundle) {
        // A missing or unrecognised preview answer falls through to the else branch, which clears
        // both pending values.
        val previewResult = BundleUtils.get(bundle, "result_data", PhotoPreviewResult::class.java, null)

        when (previewResult) {
            is PhotoPreviewConfirmed -> {
                val rotation = previewResult.rotation
                pendingRequest = null
                val result = pendingResult
                // A confirmation with no pending result only clears the request and emits nothing.
                if (result != null) {
                    pendingResult = null

                    val file = result.file
                    // Rotation is saved only when both the file and a rotation are present; the
                    // result is emitted either way.
                    if (file != null && rotation != null) {
                        photoStorage.save(rotation, file)
                    }

                    onResult(result)
                }
            }
            is PhotoPreviewRetake -> {
                // A retake discards the previewed result; if the pending request is neither a
                // gallery nor a camera request, no picker is reopened.
                pendingResult = null

                // Reopen the picker that produced the previewed document
                when (val request = pendingRequest) {
                    is GalleryRequest -> {
                        pendingRequest = request
                        galleryLauncher.launch(request)
                    }
                    is CameraRequest -> {
                        pendingRequest = request
                        // A camera retake navigates from the camera picker's screen to a new photo
                        // picker fragment for the same request, using result key
                        // REQUEST_CAMERA_PICKER.
                        cameraLauncher.screen.navigateTo(
                            PhotoDocumentPickerFragment.newInstance(request).forResult("REQUEST_CAMERA_PICKER"),
                            "SNSPhotoDocumentPickerFragment2",
                        )
                    }
                }
            }
            else -> {
                pendingRequest = null
                pendingResult = null
            }
        }
    }

    /**
     * The request is typed as Parcelable so it can hold either a GalleryRequest or a
     * CameraRequest; the retake branch tells them apart by type.
     */
    private var pendingRequest: Parcelable? by FragmentArgument("PENDING_DOCUMENT_PICKER_REQUEST", Parcelable::class.java)
    private var pendingResult: DocumentPickerResult? by FragmentArgument("PENDING_DOCUMENT_PICKER_RESULT", DocumentPickerResult::class.java)

    private fun showSimplePreview(result: DocumentPickerResult) {
        // This is stored before navigating because the preview's answer is later handled against
        // this value.
        pendingResult = result

        val previewFragment = SimpleDocumentPreviewFragment()
        // The preview receives the picked file and its MIME type, plus the screen's document set
        // type.
        previewFragment.arguments = bundleOf(
            "image_data" to DocumentImage(result.file, result.mimeType, null),
            "doc_set_type" to screen.idDocSetType,
        )
        screen.navigateTo(
            previewFragment.forResult("REQUEST_PHOTO_VIEWER"),
            "SNSSimpleDocumentViewerFragment",
        )
    }
}
