/*
 * Either resets capture or ends the screen. When capture is not ready, the document is unsupported
 * and no preferred definitions exist, it returns to the front side and empties both picker result
 * holders. Otherwise it finishes through the registered listener.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter

internal class StartCaptureSuspendAction(
    private val presenter: IdentityPreviewPresenter
) {
    suspend operator fun invoke() {
        val viewModel: DocumentCapturePresenter = presenter.viewModel
        val ready: Boolean = viewModel.isReadyForCapture()
        // These are the same three conditions under which onInstructionsShown restarts the step.
        if (!ready && !viewModel.documentSupported && PreferencesHolder.getPreferredDocumentsDefinitions() == null) {
            viewModel.sideState.side = IdentitySide.Front
            val pickerResults = viewModel.pickerResults.toMutableList()
            pickerResults.clear()
            viewModel.pickerResults = pickerResults
            viewModel.compositePickerResults = null
        } else {
            // Finishing happens only when the listener is an IdentityPreviewView, and otherwise
            // this branch does nothing.
            val listener = viewModel.listener as? IdentityPreviewView
            if (listener != null) {
                (listener as IdentityPreviewPresenter).finish()
            }
        }
    }
}
