package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.forResult
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.documents.SelfieCameraScreen as SelfieCameraRequest

/**
 * The screen of a selfie with a document ([DocumentSelfieViewModel]): as the gallery selfie's, but its
 * camera is the selfie-with-document camera ([SelfieWithDocumentCameraScreen]).
 */
internal class DocumentSelfieFragment : GallerySelfieFragment() {

    override val viewModel: DocumentSelfieViewModel by viewModels({ ConstantProvider(this).invoke() as ViewModelStoreOwner }) {
        DocumentSelfieViewModelFactory(this, serviceLocator, arguments)
    }

    override fun handleEvent(event: ViewEvent) {
        if (event is SelfieCameraRequest) {
            navigateTo(SelfieWithDocumentCameraScreen.newInstance(event.setup).forResult(instructionsRequestKey()), "SNSCameraFragment")
        } else {
            super.handleEvent(event)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(document: Document): DocumentSelfieFragment =
            DocumentSelfieFragment().apply { arguments = GallerySelfieFragment.newInstance(document).arguments }
    }
}

/** The selfie-with-document camera ([SelfieWithDocumentCamera]): the user's face with the document, taken with the shutter. */
internal class SelfieWithDocumentCameraScreen : com.ixrevan.sns.internal.features.presentation.camera.CameraScreen<SelfieWithDocumentCamera>() {

    override val viewModel: SelfieWithDocumentCamera by viewModels {
        factory { args, handle -> SelfieWithDocumentCamera(handle, document, serviceLocator.commonRepository.value, serviceLocator.dynamicRepository.value, document.type.value, args.getBoolean(ARG_GALLERY)) }
    }

    override val cameraController get() = viewModel.cameraController

    companion object {
        @JvmStatic
        fun newInstance(setup: com.ixrevan.sns.internal.features.domain.documents.CameraSetup): SelfieWithDocumentCameraScreen =
            SelfieWithDocumentCameraScreen().apply { arguments = arguments(setup) }
    }
}
