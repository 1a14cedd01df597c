package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.core.presentation.base.forResult
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.BundleUtils
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentSelectorFragment
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycStoreOwner
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewFragment
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPreviewFragment
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdReadRequest
import kotlinx.coroutines.launch

/**
 * The identity step's screen ([IdentityPreviewPresenter]): the document selector first (a
 * [SelectorRequest]), whose country and type the capture takes, then the pages, their upload and
 * the back side where the backend asks for it; or the selector's eKYC source ([OpenEkycRequest]): the
 * eKYC screen for a result, whose confirmation completes the step.
 */
internal class DocCaptureFragment : PhotoPreviewFragment<IdentityPreviewPresenter>() {

    private val document: Document? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleUtils.getParcelable(it, ARGS_DOCUMENT, Document::class.java, null) }
    }

    override val screen: Screen = Screen.PreviewScreen

    override val viewModel: IdentityPreviewPresenter by viewModels {
        IdentityViewModelFactory(document!!, this, serviceLocator, arguments)
    }

    override val idDocSetType: String get() = document!!.type.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selector replaces this screen while it shows, so the activity hears its result.
        requireActivity().supportFragmentManager.setFragmentResultListener(SELECTOR_RESULT, requireActivity(), ResultCallback(this, 1))
        requireActivity().supportFragmentManager.setFragmentResultListener(EKYC_RESULT, requireActivity(), ResultCallback(this, 0))
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is SelectorRequest -> navigateTo(DocumentSelectorFragment.newInstance(event.documentType, event.prefillCountry).forResult(SELECTOR_RESULT), SELECTOR_RESULT)
            is OpenEkycRequest -> navigateTo(EkycStoreOwner().apply { arguments = bundleOf("ARGS_DOCUMENT" to event.document,
                "args_country" to event.countryKey, "args_source_id" to event.ekycSourceId) }.forResult(EKYC_RESULT), EKYC_RESULT)
            is MrtdReadRequest -> navigateTo(MrtdPreviewFragment.newInstance(event.document), "mrtd")
            else -> super.handleEvent(event)
        }
    }

    override fun onCloseRequested() {
        finish()
    }

    companion object {
        private const val ARGS_DOCUMENT = "ARGS_DOCUMENT"
        private const val SELECTOR_RESULT = "document_selector"
        private const val EKYC_RESULT = "ekyc_source"

        @JvmStatic
        fun newInstance(document: Document): DocCaptureFragment = DocCaptureFragment().apply { arguments = bundleOf(ARGS_DOCUMENT to document) }

        /** The eKYC screen's result: confirmed, the step is done; else the selector shows again. */
        @JvmStatic
        fun onEkycResult(fragment: DocCaptureFragment, key: String, bundle: Bundle) {
            fragment.parentFragmentManager.popBackStack()
            if (bundle.getInt(ViewModelFragment.RESULT_CODE) == Activity.RESULT_OK) {
                fragment.viewModel.proceed()
            } else {
                fragment.viewModel.fireEvent(SelectorRequest(fragment.idDocSetType, fragment.viewModel.viewModel.country))
            }
        }

        /** The selector's choice: the selector closes; an eKYC source opens the eKYC screen, else the capture takes its country and type (and their sides). */
        @JvmStatic
        fun onSelectorResult(fragment: DocCaptureFragment, key: String, bundle: Bundle) {
            val capture = fragment.viewModel.viewModel
            val country = bundle.getString("result_selected_country")
            fragment.parentFragmentManager.popBackStack()
            bundle.getString("result_selected_ekyc_source")?.let { return fragment.viewModel.onEkycSourceSelected(it, country!!) }
            val type = bundle.getString("result_selected_id_doc_type")
            fragment.viewModel.viewModelScope.launch {
                capture.setSidenessAndKeywords(country, type, capture.documentUseCase.resolveSideness(capture.document, country, type))
            }
        }
    }
}
