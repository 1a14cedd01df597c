package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.log.LogHolder

class RestartStepSuspendAction(
    private val presenter: IdentityPreviewPresenter
) {
    /**
     * The front side shows the camera again; any other side clears its picker result instead.
     */
    suspend operator fun invoke() {
        val viewModel: DocCaptureViewModel = presenter.viewModel
        LogHolder.logger.target.d("DocCapture", "restartStep", null)
        if (viewModel.sideState.side == IdentitySide.Front) {
            viewModel.showCamera(false)
        } else {
            viewModel.handlePickerResult(null)
        }
    }
}
