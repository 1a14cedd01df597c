package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import androidx.fragment.app.viewModels
import com.ixrevan.sns.internal.features.domain.documents.CameraSetup
import com.ixrevan.sns.internal.features.presentation.camera.CameraController
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreen

/** The selfie camera ([SelfieCameraViewModel]): the user's face, taken with the shutter, or picked where allowed. */
internal class SelfieCameraScreen : CameraScreen<SelfieCameraViewModel>() {

    override val viewModel: SelfieCameraViewModel by viewModels {
        factory { args, handle ->
            SelfieCameraViewModel(
                handle,
                document,
                serviceLocator.commonRepository.value,
                serviceLocator.dynamicRepository.value,
                document.type.value,
                args.getBoolean(ARG_GALLERY),
            )
        }
    }

    override val cameraController: CameraController get() = viewModel.cameraController

    companion object {
        @JvmStatic
        fun newInstance(setup: CameraSetup): SelfieCameraScreen = SelfieCameraScreen().apply { arguments = arguments(setup) }
    }
}
