package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import androidx.fragment.app.viewModels
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.domain.documents.CameraSetup
import com.ixrevan.sns.internal.features.presentation.camera.CameraCaptureBase
import com.ixrevan.sns.internal.features.presentation.camera.CameraController
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreen

/** The document camera: takes the first side of [CameraSetup.sides] still to take. */
internal class DocumentCaptureFragment : CameraScreen<CameraCaptureBase>() {

    override val viewModel: CameraCaptureBase by viewModels {
        factory { args, handle ->
            CameraCaptureBase(
                document,
                args.getString(ARG_SIDE)?.let { IdentitySide.valueOf(it) },
                document.type.value,
                args.getBoolean(ARG_GALLERY),
                serviceLocator.commonRepository.value,
                serviceLocator.dynamicRepository.value,
                handle,
            )
        }
    }

    override val cameraController: CameraController get() = viewModel.cameraController

    companion object {
        @JvmStatic
        fun newInstance(setup: CameraSetup): DocumentCaptureFragment = DocumentCaptureFragment().apply { arguments = arguments(setup) }
    }
}
