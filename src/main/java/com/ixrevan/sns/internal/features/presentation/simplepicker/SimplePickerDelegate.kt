package com.ixrevan.sns.internal.features.presentation.simplepicker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrevan.sns.internal.features.presentation.common.MultiselectBottomSheetDialog

/** The simple picker: a searchable list of items; a tap chooses the item and closes the picker. */
internal class SimplePickerDelegate : MultiselectBottomSheetDialog() {

    /** Told the item tapped. */
    var onItemSelected: ((SimplePickerItem) -> Unit)? = null

    /** The list's adapter; null while there is no view. */
    var adapter: SimplePickerAdapter? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val items = requireArguments().getParcelableArrayList<SimplePickerItem>(ARG_ITEMS).orEmpty()
        val adapter = SimplePickerAdapter(items) { item: SimplePickerItem ->
            onItemSelected?.invoke(item)
            dismiss()
        }
        this.adapter = adapter
        binding.snsList.layoutManager = LinearLayoutManager(requireContext())
        binding.snsList.adapter = adapter
        applyListSeparatorStyle(binding.snsList)
        applySearchFieldStyle(binding.snsEditorLayout)
        binding.snsEditorLayout.editText?.doAfterTextChanged { adapter.filter.filter(it) }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SNSSimplePickerDialog"
        private const val ARG_ITEMS = "items"

        /** Opens the picker with [items]; [onSelected] hears the item tapped. */
        @JvmStatic
        fun show(manager: FragmentManager, items: List<SimplePickerItem>, onSelected: (SimplePickerItem) -> Unit): SimplePickerDelegate =
            SimplePickerDelegate().apply {
                arguments = bundleOf(ARG_ITEMS to ArrayList(items))
                onItemSelected = onSelected
                show(manager, TAG)
            }
    }
}
