package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import androidx.fragment.app.viewModels
import com.ixrevan.sns.internal.features.domain.documents.CameraSetup
import com.ixrevan.sns.internal.features.presentation.camera.CameraCaptureBase
import com.ixrevan.sns.internal.features.presentation.camera.CameraController
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreen

/** The video selfie's camera: the record button starts and stops the recording, which goes back as the page. */
internal class VideoSelfieCameraScreen : CameraScreen<CameraCaptureBase>() {

    override val viewModel: CameraCaptureBase by viewModels {
        factory { args, handle ->
            CameraCaptureBase(document, null, document.type.value, false, serviceLocator.commonRepository.value, serviceLocator.dynamicRepository.value, handle, video = true)
        }
    }

    override val cameraController: CameraController get() = viewModel.cameraController

    companion object {
        @JvmStatic
        fun newInstance(setup: CameraSetup): VideoSelfieCameraScreen = VideoSelfieCameraScreen().apply { arguments = arguments(setup) }
    }
}
