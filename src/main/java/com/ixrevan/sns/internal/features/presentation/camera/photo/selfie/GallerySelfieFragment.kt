package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewFragment

/** The selfie step's screen ([GallerySelfieViewModel]): the picture from the gallery, its preview and upload. */
internal open class GallerySelfieFragment : PhotoPreviewFragment<GallerySelfieViewModel>() {

    override val screen: Screen = Screen.PreviewScreen

    override val viewModel: GallerySelfieViewModel by viewModels({ ConstantProvider(this).invoke() as ViewModelStoreOwner }) {
        GallerySelfieViewModelFactory(this, serviceLocator, arguments)
    }

    override val idDocSetType: String get() = requireArguments().getString(EXTRA_DOCUMENT_TYPE).orEmpty()

    override fun onCloseRequested() {
        finish()
    }

    companion object {
        private const val EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE"

        @JvmStatic
        fun newInstance(document: Document): GallerySelfieFragment =
            GallerySelfieFragment().apply { arguments = bundleOf(EXTRA_DOCUMENT_TYPE to document.type.value, "EXTRA_GALLERY_AVAILABLE" to true) }
    }
}
