package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide

class StartCaptureSuspendAction(
    private val presenter: IdentityPreviewPresenter
) {
    suspend operator fun invoke() {
        val viewModel: DocCaptureViewModel = presenter.viewModel
        val ready: Boolean = viewModel.isReadyForCapture()
        // Restart only when no capture is ready, the document is unsupported and no preferred
        // documents are defined; otherwise the presenter finishes.
        if (!ready && !viewModel.isDocumentSupported() && PreferencesHolder.getPreferredDocumentsDefinitions() == null) {
            // Capture starts again from the front side with the picker results emptied.
            viewModel.sideState.side = IdentitySide.Front
            val pickerResults = viewModel.getPickerResults2().toMutableList()
            pickerResults.clear()
            viewModel.setPickerResults(pickerResults)
            viewModel.setPickerResult(null)
        } else {
            val listener = viewModel.listener as? IdentityPreviewView
            if (listener != null) {
                (listener as IdentityPreviewPresenter).finish()
            }
        }
    }
}
