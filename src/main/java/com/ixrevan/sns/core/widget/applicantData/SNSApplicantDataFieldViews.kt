package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.presentation.form.viewutils.DateFormatters
import com.ixrevan.sns.core.presentation.form.viewutils.TimeFormatters
import com.ixrevan.sns.core.widget.PhoneKit
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import com.ixrevan.sns.core.widget.SNSTextInputEditText
import com.ixrevan.sns.core.widget.SNSTextInputLayout
import com.ixrevan.sns.core.widget.autocompletePhone.getPhoneKit
import com.ixrevan.sns.internal.core.presentation.form.model.FileAttachmentData
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerDialog
import com.ixrevan.sns.internal.features.presentation.country.picker.ItemSelectionListener
import com.ixrevan.sns.internal.features.presentation.country.picker.ItemsSelectedListener
import com.ixrevan.sns.internal.features.presentation.simplepicker.SimplePickerDelegate
import com.ixrevan.sns.internal.features.presentation.simplepicker.SimplePickerItem
import java.util.Date

/** A text field of several lines. */
class SNSApplicantDataTextAreaFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataFieldView(context, attrs) {
    init {
        getEditText().apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            minLines = 3
        }
    }
}

/** A date, typed as DateFormatters writes it (e.g. 1990-05-17). */
open class SNSApplicantDataCalendarFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataFieldView(context, attrs) {

    protected open val format = DateFormatters.FORMAT

    init {
        getEditText().hint = "yyyy-mm-dd"
    }

    fun setSelectedDate(date: Date?) {
        getEditText().setText(date?.let { format.format(it) } ?: "")
    }

    /** The date typed, null while the text is no date. */
    fun getSelectedDate(): Date? = runCatching { format.parse(getEditText().text.toString()) }.getOrNull()
}

/** A date and time, typed as TimeFormatters writes it (e.g. 1990-05-17 14:30). */
class SNSApplicantDataDateTimeFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataCalendarFieldView(context, attrs) {

    override val format = TimeFormatters.FORMAT
}

/** A yes/no box; [onCheckedChanged] hears the user's ticks. */
class SNSApplicantDataBoolFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val checkBox = CheckBox(context).apply { id = R.id.sns_data_input }

    var onCheckedChanged: ((Boolean) -> Unit)? = null

    init {
        content.addView(checkBox)
        checkBox.setOnCheckedChangeListener { _, checked -> onCheckedChanged?.invoke(checked) }
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun isChecked(): Boolean = checkBox.isChecked
}

/** A phone number, formatted as it is typed; [onValueChanged] hears each number. */
class SNSApplicantDataPhoneFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val layout = SNSFlaggedInputLayout(context)

    private val input = SNSTextInputEditText(context).apply {
        id = R.id.sns_data_input
        inputType = InputType.TYPE_CLASS_PHONE
    }

    var onValueChanged: ((String) -> Unit)? = null

    init {
        layout.addView(input)
        content.addView(layout)
        getPhoneKit(layout, emptyMap<String, String>(), SNSMobileSDK.locale.country, PhoneKit.Listener { _, _ ->
            onValueChanged?.invoke(getValue())
        }, null)
    }

    override fun getEditText(): EditText = input

    fun getValue(): String = input.text.toString()

    fun setValue(value: String) {
        input.setText(value)
    }
}

/**
 * One of [items], chosen in a list that opens on a click: a searchable one (SimplePickerDelegate)
 * when there are more than [SIMPLE_LIST_LIMIT], else a plain one.
 */
open class SNSApplicantDataSelectionFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val layout = SNSTextInputLayout(context)

    private val input = SNSTextInputEditText(context).apply {
        id = R.id.sns_data_input
        isFocusable = false
        isCursorVisible = false
        setOnClickListener { openSelector() }
    }

    private var items: List<NameValuePair> = emptyList()

    var selectedItem: NameValuePair? = null
        private set

    private var onSelectedCallback: ((NameValuePair) -> Unit)? = null

    init {
        layout.addView(input)
        content.addView(layout)
    }

    override fun getEditText(): EditText = input

    fun getItems(): List<NameValuePair> = items

    fun setItems(items: List<NameValuePair>) {
        this.items = items
    }

    fun setSelectedItem(item: NameValuePair?) {
        selectedItem = item
        input.setText(item?.title ?: "")
    }

    /** Shows [value] when it is none of the items. */
    fun setValue(value: String) {
        selectedItem = null
        input.setText(value)
    }

    fun setOnSelectedCallback(callback: (NameValuePair) -> Unit) {
        onSelectedCallback = callback
    }

    /** Opens the list of items; the item chosen is shown and reported. */
    fun openSelector() {
        if (!isEnabled) return
        val choose = { item: NameValuePair ->
            setSelectedItem(item)
            onSelectedCallback?.invoke(item)
        }
        if (items.size > SIMPLE_LIST_LIMIT) {
            val manager = fragmentManager() ?: return
            SimplePickerDelegate.show(manager, items.map { SimplePickerItem(it.value, it.title) }) { picked ->
                items.firstOrNull { it.value == picked.itemId }?.let(choose)
            }
        } else {
            SNSAlertDialogBuilder(context)
                .setTitle(getLabel())
                .setItems(items.map { it.title }.toTypedArray()) { _, which -> choose(items[which]) }
                .show()
        }
    }

    override fun reset() {
        super.reset()
        onSelectedCallback = null
    }

    companion object {
        /** Up to this many items are chosen in a plain list, more in a searchable one. */
        const val SIMPLE_LIST_LIMIT = 5

        /** The view's text field. */
        @JvmStatic
        fun l(target: SNSApplicantDataSelectionFieldView): Any = target.getEditText()
    }
}

/** A country, chosen in the country picker from the countries of [setCountries]. */
class SNSApplicantDataSelectionCountryFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val layout = SNSTextInputLayout(context)

    private val input = SNSTextInputEditText(context).apply {
        id = R.id.sns_data_input
        isFocusable = false
        isCursorVisible = false
        setOnClickListener { openSelector() }
    }

    private var countries: Map<String, String> = emptyMap()

    var onCountrySelected: ((CountryItem) -> Unit)? = null

    init {
        layout.addView(input)
        content.addView(layout)
    }

    override fun getEditText(): EditText = input

    /** The countries to choose from: name by code. */
    fun setCountries(countries: Map<String, String>) {
        this.countries = countries
    }

    fun setValue(name: String) {
        input.setText(name)
    }

    fun openSelector() {
        if (!isEnabled) return
        val manager = fragmentManager() ?: return
        CountryPickerDialog.showSingle(manager, countries.map { CountryItem(it.key, it.value) }, ItemSelectionListener { item ->
            setValue(item.name)
            onCountrySelected?.invoke(item)
        })
    }

    override fun reset() {
        super.reset()
        onCountrySelected = null
    }
}

/** Several countries, chosen in the country picker; the field shows their names. */
class SNSApplicantDataMultipleCountrySelectionFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val layout = SNSTextInputLayout(context)

    private val input = SNSTextInputEditText(context).apply {
        id = R.id.sns_data_input
        isFocusable = false
        isCursorVisible = false
        setOnClickListener { openSelector() }
    }

    private var countries: Map<String, String> = emptyMap()

    var selectedCountries: List<CountryItem> = emptyList()
        private set

    var onCountriesSelected: ((List<CountryItem>) -> Unit)? = null

    init {
        layout.addView(input)
        content.addView(layout)
    }

    override fun getEditText(): EditText = input

    fun setCountries(countries: Map<String, String>) {
        this.countries = countries
    }

    fun setSelectedCountries(countries: List<CountryItem>) {
        selectedCountries = countries
        input.setText(countries.joinToString(", ") { it.name })
    }

    fun openSelector() {
        if (!isEnabled) return
        val manager = fragmentManager() ?: return
        val listener = object : ItemsSelectedListener {
            override fun onItemsSelected(items: List<CountryItem>) {
                setSelectedCountries(items)
                onCountriesSelected?.invoke(items)
            }
        }
        CountryPickerDialog.showMulti(manager, countries.map { CountryItem(it.key, it.value) }, selectedCountries, listener)
    }

    override fun reset() {
        super.reset()
        onCountriesSelected = null
    }
}

/** One of [getItems], as radio buttons; [setOnSelectionChanged] hears the value chosen. */
class SNSApplicantDataRadioGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val group = RadioGroup(context).apply { id = R.id.sns_data_input }

    private var items: List<NameValuePair> = emptyList()

    private var onSelectionChanged: ((String) -> Unit)? = null

    private var setting = false

    var selectedItem: NameValuePair? = null
        private set

    init {
        content.addView(group)
        group.setOnCheckedChangeListener { _, checkedId ->
            val item = items.getOrNull(checkedId - 1) ?: return@setOnCheckedChangeListener
            selectedItem = item
            if (!setting) onSelectionChanged?.invoke(item.value)
        }
    }

    fun getItems(): List<NameValuePair> = items

    fun setItems(items: List<NameValuePair>) {
        this.items = items
        group.removeAllViews()
        items.forEachIndexed { i, item ->
            group.addView(RadioButton(context).apply {
                id = i + 1
                text = item.title
            })
        }
    }

    fun setSelectedItem(item: NameValuePair?) {
        setting = true
        selectedItem = item
        val index = items.indexOf(item)
        if (index >= 0) group.check(index + 1) else group.clearCheck()
        setting = false
    }

    fun setOnSelectionChanged(callback: (String) -> Unit) {
        onSelectionChanged = callback
    }
}

/** Any of the items, as check boxes; [setOnSelectionChanged] hears each tick. */
class SNSApplicantDataMutilselectFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val boxes = LinearLayout(context).apply {
        id = R.id.sns_data_input
        orientation = VERTICAL
    }

    private var items: List<NameValuePair> = emptyList()

    private var onSelectionChanged: (() -> Unit)? = null

    private var setting = false

    init {
        content.addView(boxes)
    }

    fun setItems(items: List<NameValuePair>) {
        this.items = items
        boxes.removeAllViews()
        items.forEach { item ->
            boxes.addView(CheckBox(context).apply {
                text = item.title
                setOnCheckedChangeListener { _, _ -> if (!setting) onSelectionChanged?.invoke() }
            })
        }
    }

    /** The items ticked, in their order. */
    val selectedItems: List<NameValuePair>
        get() = items.filterIndexed { i, _ -> (boxes.getChildAt(i) as CheckBox).isChecked }

    fun setSelectedItems(selected: List<NameValuePair>) {
        setting = true
        items.forEachIndexed { i, item -> (boxes.getChildAt(i) as CheckBox).isChecked = selected.any { it.value == item.value } }
        setting = false
    }

    fun setOnSelectionChanged(callback: () -> Unit) {
        onSelectionChanged = callback
    }

    /** Shows the boxes in one frame. */
    fun setGrouped(grouped: Boolean) {
        boxes.background = if (grouped) ColorDrawable(ContextCompat.getColor(context, R.color.sns_listSeparator)) else null
    }
}

/** The files of a field, each with a delete button, and the button that picks another. */
class SNSApplicantDataFileFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    /** A file shown: its [id], [label] and [detail], and what was uploaded for it. */
    class Attachment(
        @JvmField val id: String,
        @JvmField val label: String?,
        @JvmField val detail: String?,
        @JvmField val attachment: FileAttachmentData?,
    )

    enum class State { LOADING, DEFAULT }

    private val list = LinearLayout(context).apply { orientation = VERTICAL }

    private val pickButton = Button(context).apply { id = R.id.sns_data_pick_file }

    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    private var files: List<Attachment> = emptyList()

    private var itemStates: List<State> = emptyList()

    private var onDelete: ((String) -> Unit)? = null

    init {
        content.addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(list)
            addView(progress)
            addView(pickButton)
        })
    }

    fun getFiles(): List<Attachment> = files

    fun setFiles(files: List<Attachment>) {
        this.files = files
        showFiles()
    }

    fun setShowPickFile(show: Boolean) {
        pickButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setPickFileLabel(label: String) {
        pickButton.text = label
    }

    fun setPickFileClickListener(listener: () -> Unit) {
        pickButton.setOnClickListener { listener() }
    }

    fun setDeleteFileClickListener(listener: (String) -> Unit) {
        onDelete = listener
        showFiles()
    }

    fun setState(state: State) {
        progress.visibility = if (state == State.LOADING) View.VISIBLE else View.GONE
        pickButton.isEnabled = state != State.LOADING
    }

    /** The state of each file, in the files' order (one state for all when there is one). */
    fun setItemStates(states: Collection<State>) {
        itemStates = states.toList()
        showFiles()
    }

    /** The view where the choice of a file's source opens. */
    fun getPickFileAnchor(): View = pickButton

    /** Drops the files' views and callbacks when the item's view is recycled. */
    fun cleanup() {
        onDelete = null
        list.removeAllViews()
    }

    private fun showFiles() {
        list.removeAllViews()
        files.forEachIndexed { i, file ->
            val loading = (itemStates.getOrNull(i) ?: itemStates.firstOrNull()) == State.LOADING
            list.addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                addView(TextView(context).apply {
                    text = listOfNotNull(file.label, file.attachment?.fileName ?: file.id, file.detail).joinToString(" - ")
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(Button(context).apply {
                    text = "\u2715"
                    isEnabled = !loading
                    setOnClickListener { onDelete?.invoke(file.id) }
                })
            })
        }
    }
}
