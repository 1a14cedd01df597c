package com.ixrevan.sns.internal.features.presentation.preview.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.core.presentation.base.forResult
import com.ixrevan.sns.databinding.SnsFragmentPoaBinding
import com.ixrevan.sns.internal.features.domain.documents.DocumentCameraScreen
import com.ixrevan.sns.internal.features.domain.documents.IntroScreen
import com.ixrevan.sns.internal.features.domain.documents.SelfieCameraScreen as SelfieCameraRequest
import com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.SelfieCameraScreen
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCaptureFragment
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.common.setClickListener
import com.ixrevan.sns.internal.features.presentation.common.BaseDocumentFragment
import com.ixrevan.sns.internal.features.presentation.common.ShowImageSourcePicker
import com.ixrevan.sns.internal.features.presentation.common.StartIntent
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.poa.DocumentUploadedEvent
import com.ixrevan.sns.internal.features.presentation.utils.DocumentEvent
import com.ixrevan.sns.internal.features.presentation.utils.Texts

/**
 * The screen of a [PhotoPreviewPresenter]: its title and prompt, the page taken (one slot), the
 * button that takes a page (camera or gallery) and then uploads it, the warning sheet. The
 * camera opens over it for its page. The document taken hands the step on.
 */
internal abstract class PhotoPreviewFragment<VM : PhotoPreviewPresenter> : BaseDocumentFragment<SnsFragmentPoaBinding, ViewState, VM>() {

    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): SnsFragmentPoaBinding =
        SnsFragmentPoaBinding.inflate(inflater, container, false)

    override fun getBottomSheet(): SNSCommonBottomSheetView? = viewBinding?.snsPoaBottomSheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fileItemBinder.bind(viewBinding?.snsFile1)
    }

    override fun handleSuccessState(state: ViewState, savedInstanceState: Bundle?) {
        if (state !is PhotoPreviewState) return
        viewBinding?.run {
            listOf(snsTitle, snsSubtitle, snsScroller).forEach { it.visibility = View.VISIBLE }
            listOf(snsFormPlaceholder, snsExampleMore, snsFile2).forEach { it.visibility = View.GONE }
            snsTitle.text = state.title
            snsSubtitle.text = state.subtitle
            snsPrimaryButton.text = state.button
            fileItemBinder.bindFile(snsFile1, state.page, state.page?.file?.name, false, Texts(null, null, state.title, null, null, null, null))
            setClickListener({
                viewModel.intent(if (state.page != null) StartIntent else ShowImageSourcePicker(snsPrimaryButton.id))
            }, snsPrimaryButton)
        }
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is DocumentEvent, is DocumentUploadedEvent -> appListener?.let { (it as SNSAppActivity).handleDocumentType(viewModel.document.type) }
            // The camera opens for a result that comes back as the instructions' result (onDocumentsResult).
            is IntroScreen -> handleEvent(event.next)
            is DocumentCameraScreen -> navigateTo(DocumentCaptureFragment.newInstance(event.setup).forResult(instructionsRequestKey()), CAMERA)
            is SelfieCameraRequest -> navigateTo(SelfieCameraScreen.newInstance(event.setup).forResult(instructionsRequestKey()), CAMERA)
            else -> super.handleEvent(event)
        }
    }

    /** The user asks to close the screen (back, the toolbar's close); the SDK's own close follows. */
    open fun onCloseRequested() {}

    /** Closes this screen. */
    fun finish() = close()

    private companion object {
        const val CAMERA = "SNSCameraFragment"
    }

    override fun onFinishCalled(reason: CloseReason): Boolean {
        onCloseRequested()
        return super.onFinishCalled(reason)
    }
}
