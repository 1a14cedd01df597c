package com.ixrevan.sns.internal.features.presentation.camera.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.databinding.SnsFragmentDocumentSelectorBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerDialog
import com.ixrevan.sns.internal.features.presentation.country.picker.ItemSelectionListener

/**
 * The document selector ([PhotoViewModel], built by [CameraViewModelFactory]): the country field
 * opens the country picker, the country's document types are radio buttons, and Continue hands the
 * choice back as the screen's result (`result_selected_country`, `result_selected_id_doc_type`) to
 * whoever opened it for a result (`forResult`), as the identity step does on a `SelectorRequest`.
 */
internal class DocumentSelectorFragment : BaseScreenFragment<SnsFragmentDocumentSelectorBinding, SelectorState, PhotoViewModel>() {

    override val screen: Screen = Screen.Other

    override val idDocSetType: String?
        get() = arguments?.getString(ARG_ID_DOC_SET_TYPE)

    override val viewModel: PhotoViewModel by viewModels {
        CameraViewModelFactory(this, idDocSetType.orEmpty(), serviceLocator, arguments)
    }

    override fun provideViewBinding(inflater: LayoutInflater, parent: ViewGroup?): SnsFragmentDocumentSelectorBinding =
        SnsFragmentDocumentSelectorBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        binding.snsCountry.setOnClickListener { viewModel.intent(ShowCountryPicker) }
        binding.snsPrimaryButton.setOnClickListener { viewModel.intent(ContinueSelection) }
        collectWithLifecycle(viewModel.selectionEvents, viewLifecycleOwner) { picker ->
            if (picker != null) {
                CountryPickerDialog.showSingle(childFragmentManager, picker.items, ItemSelectionListener { viewModel.intent(OnCountrySelected(it)) })
            }
        }
    }

    override fun handleSuccessState(state: SelectorState, savedInstanceState: Bundle?) {
        val binding = viewBinding ?: return
        binding.snsTitle.text = state.title
        binding.snsCountry.text = state.country?.name ?: state.countryPlaceholder
        val content = state.content
        binding.snsDocuments.removeAllViews()
        if (content is Chooser) {
            for (entry in content.chooserItems) {
                binding.snsDocuments.addView(RadioButton(requireContext()).apply {
                    id = View.generateViewId()
                    text = entry.title
                    isChecked = entry == content.selectedItem
                    setOnClickListener { viewModel.intent(OnItemSelected(entry)) }
                })
            }
        }
        binding.snsSubtitle.text = (content as? Info)?.info
        binding.snsSubtitle.visibility = if (content is Info) View.VISIBLE else View.GONE
        binding.snsFooter.text = state.footer?.text
        binding.snsPrimaryButton.text = state.footer?.continueButton?.text
        binding.snsPrimaryButton.isEnabled = state.footer?.continueButton?.enabled == true
    }

    companion object {
        private const val ARG_ID_DOC_SET_TYPE = "extra_id_doc_set_type"

        /** The selector of the step [idDocSetType], [prefillCountry] preselected when offered. */
        @JvmStatic
        fun newInstance(idDocSetType: String, prefillCountry: String?): DocumentSelectorFragment = DocumentSelectorFragment().apply {
            arguments = bundleOf(ARG_ID_DOC_SET_TYPE to idDocSetType, "extra_prefill_country" to prefillCountry)
        }
    }
}
