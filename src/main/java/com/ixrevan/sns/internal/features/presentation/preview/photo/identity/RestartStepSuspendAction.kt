/*
 * Restarts the capture step for the presenter's view model. On the front side it calls
 * showCamera(false), and on any other side it passes a null picker result. It is launched from
 * onInstructionsShown when the document is unsupported.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter
import com.ixrevan.sns.internal.log.LogHolder

internal class RestartStepSuspendAction(
    private val presenter: IdentityPreviewPresenter
) {
    suspend operator fun invoke() {
        val viewModel: DocumentCapturePresenter = presenter.viewModel
        LogHolder.logger.d("DocCapture", "restartStep", null)
        if (viewModel.sideState.side == IdentitySide.Front) {
            viewModel.showCamera(false)
        } else {
            viewModel.onPickerResult(null)
        }
    }
}
