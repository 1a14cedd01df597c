package com.ixrevan.sns.internal.features.presentation.country.picker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrevan.sns.internal.features.presentation.common.MultiselectBottomSheetDialog
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.launch

/**
 * The country picker: a searchable list of countries. In single mode a tap chooses the country
 * and closes the picker; in multi mode the user ticks several and confirms.
 */
internal class CountryPickerDialog : MultiselectBottomSheetDialog() {

    /** Told the country tapped (single mode). */
    var itemSelectionListener: ItemSelectionListener? = null

    /** Told the countries confirmed (multi mode). */
    var itemsSelectedListener: ItemsSelectedListener? = null

    lateinit var controller: CountryPickerController
        private set

    /** The list's adapter; null while there is no view. */
    var adapter: CountryPickerAdapter? = null
        private set

    private val isMultiSelect: Boolean
        get() = requireArguments().getBoolean(ARG_MULTI)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = if (isMultiSelect) {
            MultiCountryPickerController(this, itemsSelectedListener)
        } else {
            SingleCountryPickerController(this, itemSelectionListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val arguments = requireArguments()
        val countries = arguments.getParcelableArrayList<CountryItem>(ARG_COUNTRIES).orEmpty()
        val selected = arguments.getParcelableArrayList<CountryItem>(ARG_SELECTED).orEmpty()
        val multiSelect = controller.config.multiSelect
        val adapter = CountryPickerAdapter(countries, if (multiSelect) LinkedHashSet(selected) else emptySet(), true, multiSelect)
        this.adapter = adapter
        binding.snsList.layoutManager = LinearLayoutManager(requireContext())
        binding.snsList.adapter = adapter
        applyListSeparatorStyle(binding.snsList)
        applySearchFieldStyle(binding.snsEditorLayout)
        binding.snsEditorLayout.editText?.doAfterTextChanged { adapter.filter.filter(it) }
        binding.snsConfirm.setOnClickListener { controller.onConfirm() }
        controller.search(adapter)
        @Suppress("UNCHECKED_CAST")
        val showLabel = TextViewBinder(binding.snsConfirm, null) as suspend (CharSequence?) -> Unit
        viewLifecycleOwner.lifecycleScope.launch {
            controller.resultsFlow.collect { showLabel(it as CharSequence?) }
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SNSCountryPickerDialog"
        private const val ARG_COUNTRIES = "countries"
        private const val ARG_SELECTED = "selected"
        private const val ARG_MULTI = "multi_select"

        /** Opens the picker for one country of [countries]; [listener] hears the one tapped. */
        @JvmStatic
        fun showSingle(manager: FragmentManager, countries: List<CountryItem>, listener: ItemSelectionListener): CountryPickerDialog =
            CountryPickerDialog().apply {
                arguments = bundleOf(ARG_COUNTRIES to ArrayList(countries), ARG_MULTI to false)
                itemSelectionListener = listener
                show(manager, TAG)
            }

        /** Opens the picker for several of [countries], [selected] ticked; [listener] hears those confirmed. */
        @JvmStatic
        fun showMulti(
            manager: FragmentManager,
            countries: List<CountryItem>,
            selected: List<CountryItem>,
            listener: ItemsSelectedListener,
        ): CountryPickerDialog = CountryPickerDialog().apply {
            arguments = bundleOf(ARG_COUNTRIES to ArrayList(countries), ARG_SELECTED to ArrayList(selected), ARG_MULTI to true)
            itemsSelectedListener = listener
            show(manager, TAG)
        }
    }
}
