package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.internal.core.common.copyToTempFile
import com.ixrevan.sns.internal.core.common.toStringArray
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import java.io.File

/**
 * Takes a page of a document for the screen that opened it (for a result): with the gallery
 * allowed it opens the system picker and hands back the picked file as `payload`; the camera
 * capture is not in this build, so without the gallery it hands back nothing (cancelled).
 */
class PhotoDocumentPickerFragment : Fragment() {

    private val picker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> onPicked(uri) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        if (requireArguments().getBoolean(ARG_ALLOW_GALLERY)) {
            picker.launch(getString(R.string.sns_gallery_type).toStringArray())
        } else {
            finish(Activity.RESULT_CANCELED, null)
        }
    }

    private fun onPicked(uri: Uri?) {
        val copy = uri?.let { copyToTempFile(requireContext(), it, requireArguments().getString(ARG_TYPE).orEmpty()) }
        val file = copy?.path?.let { File(it) }
        val page = file?.let { DocumentPickerResult(it, it, requireArguments().getString(ARG_COUNTRY)) }
        finish(if (page != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, page)
    }

    private fun finish(resultCode: Int, page: DocumentPickerResult?) {
        arguments?.getString(ViewModelFragment.ARG_REQUEST_KEY)?.let { key ->
            parentFragmentManager.setFragmentResult(key, bundleOf(ViewModelFragment.RESULT_CODE to resultCode, "payload" to page))
        }
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_ALLOW_GALLERY = "sns_allow_gallery"
        private const val ARG_TYPE = "sns_doc_set_type"
        private const val ARG_COUNTRY = "sns_country"

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            allowGallery: Boolean,
            type: DocumentType,
            documentTypes: ArrayList<String>?,
            autoCapture: Boolean,
            label: String?,
            preferredMode: String?,
            isRetake: Boolean,
            extra: Bundle?,
            countryCode: String?,
            isFromMocks: Boolean,
        ): PhotoDocumentPickerFragment = PhotoDocumentPickerFragment().apply {
            arguments = bundleOf(
                ARG_ALLOW_GALLERY to allowGallery,
                ARG_TYPE to type.value,
                ARG_COUNTRY to countryCode,
            )
        }
    }
}
