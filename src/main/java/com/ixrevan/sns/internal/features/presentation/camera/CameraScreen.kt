package com.ixrevan.sns.internal.features.presentation.camera

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.BundleUtils
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.common.copyToTempFile
import com.ixrevan.sns.internal.core.common.toStringArray
import com.ixrevan.sns.internal.core.presentation.camera.CameraEvent
import com.ixrevan.sns.internal.core.presentation.camera.ExceptionError
import com.ixrevan.sns.internal.core.presentation.camera.PictureTaken
import com.ixrevan.sns.internal.core.presentation.camera.VideoRecordingFinalized
import com.ixrevan.sns.internal.core.presentation.camera.VideoRecordingStarted
import com.ixrevan.sns.internal.core.presentation.helper.camera.BriefDetails
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.documents.CameraSetup
import com.ixrevan.sns.internal.log.LogHolder
import java.io.File

/**
 * A camera screen opened for a result: what the lens sees ([CameraPreview]), the helper's texts,
 * the shutter and, where allowed, the gallery. Its view model's [cameraController] takes the
 * picture, which goes to the view model as an intent; the view model's value
 * ([BaseScreenViewModel.FinishWithValue]) goes back as `DOCUMENT_RESULT` and the screen closes.
 */
abstract class CameraScreen<VM : BaseScreenViewModel> : BaseScreenFragment<ViewBinding, ViewState, VM>() {

    abstract val cameraController: CameraController

    /** Whether the camera records now (between [VideoRecordingStarted] and [VideoRecordingFinalized]). */
    var recording = false
        private set

    override val screen: Screen = Screen.PreviewScreen

    override fun getLayoutId(): Int = R.layout.sns_fragment_camera

    private val galleryPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> onGalleryPicked(uri) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectWithLifecycle(cameraController.events, viewLifecycleOwner) { onCameraEvent(it) }
        view.findViewById<View>(R.id.sns_take_picture)!!.setOnClickListener { viewModel.intent(TakePictureClick()) }
        view.findViewById<View>(R.id.sns_record)!!.setOnClickListener { viewModel.intent(RecordClick(!recording)) }
        view.findViewById<View>(R.id.sns_gallery)!!.setOnClickListener {
            galleryPicker.launch(getString(R.string.sns_gallery_type).toStringArray())
        }
    }

    /** What the camera reported: the picture goes to the view model; a failure closes the screen without one. */
    open fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is PictureTaken -> viewModel.intent(event)
            is VideoRecordingStarted -> recording = true
            is VideoRecordingFinalized -> {
                recording = false
                viewModel.intent(VideoTaken(event.result.file))
            }
            is ExceptionError -> {
                LogHolder.logger.e(logTag, "camera failed", event.exception)
                setResult(Activity.RESULT_CANCELED)
                close()
            }
        }
    }

    override fun handleSuccessState(state: ViewState, savedInstanceState: Bundle?) {
        val shown = state as? CameraCaptureState ?: return
        val view = view ?: return
        val helper = shown.helper as? BriefDetails
        view.findViewById<TextView>(R.id.sns_title)!!.text = helper?.title
        view.findViewById<TextView>(R.id.sns_subtitle)!!.text = helper?.brief
        view.findViewById<View>(R.id.sns_gallery)!!.visibility = if (shown.galleryAvailable) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.sns_take_picture)!!.visibility = if (shown.video) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.sns_record)!!.visibility = if (shown.video) View.VISIBLE else View.GONE
    }

    override fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is TakePictureEvent -> cameraController.takePicture(requireContext().cacheDir)
            is RecordEvent -> if (viewEvent.start) cameraController.startRecording(requireContext().cacheDir) else cameraController.stopRecording()
            is BaseScreenViewModel.FinishWithValue -> {
                setResult(Activity.RESULT_OK, bundleOf(DOCUMENT_RESULT to viewEvent.value))
                close()
            }
            else -> super.handleEvent(viewEvent)
        }
    }

    private fun onGalleryPicked(uri: Uri?) {
        val copy = uri?.let { copyToTempFile(requireContext(), it, getString(R.string.sns_gallery_type)) } ?: return
        val file = File(copy.path ?: return)
        viewModel.intent(GalleryPicked(DocumentPickerResult(file, file)))
    }

    /** The document that the camera takes (its [arguments]). */
    val document: Document get() = BundleUtils.getParcelable(requireArguments(), ARG_DOCUMENT, Document::class.java, null)!!

    override val idDocSetType: String get() = document.type.value

    /** The factory of the screen's view model: [create] with the screen's arguments and saved state. */
    protected fun factory(create: (Bundle, SavedStateHandle) -> ViewModel): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                create(requireArguments(), handle) as T
        }

    companion object {
        const val DOCUMENT_RESULT = "DOCUMENT_RESULT"
        const val ARG_DOCUMENT = "sns_document"
        const val ARG_SIDE = "sns_side"
        const val ARG_GALLERY = "sns_gallery_available"

        /** A camera screen's arguments for [setup]: the document, the first side still to take, the gallery. */
        @JvmStatic
        fun arguments(setup: CameraSetup): Bundle = bundleOf(
            ARG_DOCUMENT to setup.document,
            ARG_SIDE to setup.sides.firstOrNull()?.name,
            ARG_GALLERY to setup.pickerAvailable,
        )
    }
}
