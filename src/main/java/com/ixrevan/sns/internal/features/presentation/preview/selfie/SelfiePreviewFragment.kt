package com.ixrevan.sns.internal.features.presentation.preview.selfie

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.base.forResult
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.BundleUtils
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.documents.CameraSetup
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreen
import com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.VideoSelfieCameraScreen
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.poa.DocumentUploadedEvent

/**
 * The video selfie step's screen ([SelfiePreviewViewModel]): the video camera opens first; the
 * recording shows with the phrase read in it, Continue uploads it, Retake records again.
 */
internal class SelfiePreviewFragment : BaseScreenFragment<ViewBinding, ViewState, SelfiePreviewViewModel>() {

    private val document: Document by lazy(LazyThreadSafetyMode.NONE) {
        BundleUtils.getParcelable(requireArguments(), ARGS_DOCUMENT, Document::class.java, null)!!
    }

    override val screen: Screen = Screen.PreviewScreen

    override val idDocSetType: String get() = document.type.value

    override val viewModel: SelfiePreviewViewModel by viewModels { SelfiePreviewViewModelFactory(document, this, serviceLocator, arguments) }

    override fun getLayoutId(): Int = R.layout.sns_fragment_selfie_preview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().supportFragmentManager.setFragmentResultListener(VIDEO_REQUEST, this) { _, result ->
            val page = BundleUtils.getParcelable(result, CameraScreen.DOCUMENT_RESULT, DocumentPickerResult::class.java, null)
            val file = page?.file
            if (result.getInt(ViewModelFragment.RESULT_CODE) == Activity.RESULT_OK && file != null) viewModel.intent(VideoRecorded(file))
        }
        // The camera opens once, as the screen first shows; its view is made again when the camera closes.
        if (savedInstanceState == null && !cameraOpened) record()
    }

    private var cameraOpened = false

    /** Opens the video camera for a recording. */
    private fun record() {
        cameraOpened = true
        val setup = CameraSetup(false, document, emptyList(), false, false)
        navigateTo(VideoSelfieCameraScreen.newInstance(setup).forResult(VIDEO_REQUEST), VIDEO_REQUEST)
    }

    override fun handleSuccessState(state: ViewState, savedInstanceState: Bundle?) {
        val shown = state as? VideoViewState ?: return
        val view = view ?: return
        view.findViewById<TextView>(R.id.sns_title)!!.text = shown.title
        view.findViewById<TextView>(R.id.sns_subtitle)!!.text = shown.subtitle
        view.findViewById<TextView>(R.id.sns_video)!!.apply {
            text = shown.videoFile?.let { "${it.name}, ${it.length()} bytes" }
            visibility = if (shown.showContent) View.VISIBLE else View.GONE
        }
        view.findViewById<TextView>(R.id.sns_primary_button)!!.apply {
            text = shown.buttonPositive
            isEnabled = shown.showContent
            setOnClickListener { viewModel.intent(UploadVideo) }
        }
        view.findViewById<TextView>(R.id.sns_secondary_button)!!.apply {
            text = shown.buttonNegative
            setOnClickListener { record() }
        }
    }

    override fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is DocumentUploadedEvent -> appListener?.let { (it as SNSAppActivity).handleDocumentType(document.type) }
            else -> super.handleEvent(viewEvent)
        }
    }

    companion object {
        private const val ARGS_DOCUMENT = "ARGS_DOCUMENT"
        private const val VIDEO_REQUEST = "SNSVideoSelfieCamera"

        @JvmStatic
        fun newInstance(document: Document): SelfiePreviewFragment = SelfiePreviewFragment().apply { arguments = bundleOf(ARGS_DOCUMENT to document) }
    }
}
