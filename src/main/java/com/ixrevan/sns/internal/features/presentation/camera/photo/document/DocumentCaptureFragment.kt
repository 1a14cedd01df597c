package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.core.common.BundleUtils
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.domain.documents.CameraSetup
import com.ixrevan.sns.internal.features.presentation.camera.CameraCaptureBase
import com.ixrevan.sns.internal.features.presentation.camera.CameraController
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreen

/** The document camera: takes the first side of [CameraSetup.sides] still to take. */
internal class DocumentCaptureFragment : CameraScreen<CameraCaptureBase>() {

    override val viewModel: CameraCaptureBase by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val args = requireArguments()
                @Suppress("UNCHECKED_CAST")
                return CameraCaptureBase(
                    BundleUtils.getParcelable(args, ARG_DOCUMENT, Document::class.java, null)!!,
                    args.getString(ARG_SIDE)?.let { IdentitySide.valueOf(it) },
                    args.getString(ARG_DOCUMENT_TYPE).orEmpty(),
                    args.getBoolean(ARG_GALLERY),
                    serviceLocator.commonRepository.value,
                    serviceLocator.dynamicRepository.value,
                    handle,
                ) as T
            }
        }
    }

    override val cameraController: CameraController get() = viewModel.cameraController

    override val idDocSetType: String get() = requireArguments().getString(ARG_DOCUMENT_TYPE).orEmpty()

    companion object {
        private const val ARG_DOCUMENT = "sns_document"
        private const val ARG_DOCUMENT_TYPE = "sns_document_type"
        private const val ARG_SIDE = "sns_side"
        private const val ARG_GALLERY = "sns_gallery_available"

        @JvmStatic
        fun newInstance(setup: CameraSetup): DocumentCaptureFragment = DocumentCaptureFragment().apply {
            arguments = bundleOf(
                ARG_DOCUMENT to setup.document,
                ARG_DOCUMENT_TYPE to setup.document.type.value,
                ARG_SIDE to setup.sides.firstOrNull()?.name,
                ARG_GALLERY to setup.pickerAvailable,
            )
        }
    }
}
