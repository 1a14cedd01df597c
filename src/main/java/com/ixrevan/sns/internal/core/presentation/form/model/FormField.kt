package com.ixrevan.sns.internal.core.presentation.form.model

import com.ixrevan.sns.internal.features.data.model.common.remote.CountryPhoneInfo
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload

/**
 * An item of a form page: a field that takes a value (text, date, choice, country, phone, file,
 * ...) or a part that only shows something (title, text, divider, action). Its [payload] is the
 * field as its questionnaire or step defines it; [sectionId] the section (page) it belongs to;
 * [value] the value it was made with (the form's current values are its view model's) and
 * [error] what its last check found wrong.
 */
abstract class FormField {
    abstract fun payload(): RequestPayload

    abstract val sectionId: String?

    /** The item as the e-sign pages name it: its payload's id and label (an e-sign item's own entry). */
    open val entry: FieldEntry get() = payload().let { FieldEntry(title = it.label, id = it.id) }

    open val value: String? get() = null

    open val error: CharSequence? get() = null

    open fun isEnabled(): Boolean = true

    open fun getIcon(): String? = null

    open fun hasTitleClick(): Boolean = false

    /** The same item showing [error] (none when null). */
    open fun withError(error: CharSequence?): FormField = this

    /** Whether a file field's upload, or its files, are still loading. */
    enum class ItemState { LOADING, DEFAULT }
}

/** A one-line text field. */
data class EditTextFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
    @JvmField val enabled: Boolean = true,
) : FormField() {
    override fun payload() = item
    override fun isEnabled() = enabled
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** A text field of several lines. */
data class TextAreaFieldItem @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** A date (the value as DateFormatters writes it). */
data class CalendarFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** A date and time (the value as TimeFormatters writes it). */
data class DateTimeFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** A yes/no box ("true" or "false"). */
data class BoolFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** A phone number, read in [selectedCountry]; [values] the countries it may be of, [countries] their telephone codes. */
data class PhoneFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
    @JvmField val countries: Map<String, CountryPhoneInfo> = emptyMap(),
    @JvmField val selectedCountry: String? = null,
    @JvmField val values: List<String> = countries.keys.toList(),
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** A country, chosen in the country picker from [countryNames] (name by alpha-3 code). */
data class SelectionCountryFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
    @JvmField val countryNames: Map<String, String> = emptyMap(),
    @JvmField val enabled: Boolean = true,
) : FormField() {
    override fun payload() = item
    override fun isEnabled() = enabled
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** Several countries, chosen in the country picker. */
data class MultipleCountryFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val error: CharSequence? = null,
    @JvmField val countryNames: Map<String, String> = emptyMap(),
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** One of the payload's options, as radio buttons. */
data class RadioGroupFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** One of the payload's options, chosen from a list (a searchable one when there are many). */
data class FormFieldData @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
    @JvmField val enabled: Boolean = true,
) : FormField() {
    override fun payload() = item
    override fun isEnabled() = enabled
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** Any of the payload's options, as check boxes; [grouped] shows them in one frame. */
data class MultiselectFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val error: CharSequence? = null,
    @JvmField val grouped: Boolean = false,
    @JvmField val icon: String? = null,
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
    override fun getIcon() = icon
    override fun hasTitleClick() = icon != null
}

/** A file that was uploaded for a field. */
data class FileAttachmentData(@JvmField val id: String, @JvmField val fileName: String?)

/** One file, named by the value. */
data class FileFieldItem @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val value: String? = null,
    override val error: CharSequence? = null,
    @JvmField val label: String? = item.label,
    @JvmField val detail: String? = null,
    @JvmField val attachment: FileAttachmentData? = null,
    @JvmField val state: ItemState = ItemState.DEFAULT,
    @JvmField val filesState: ItemState = ItemState.DEFAULT,
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** Several files, up to the payload's limit; [labels] a label by file id. */
data class MultiFileFormField @JvmOverloads constructor(
    val item: RequestPayload,
    override val sectionId: String?,
    override val error: CharSequence? = null,
    @JvmField val label: String? = item.label,
    @JvmField val labels: Map<String, String>? = null,
    @JvmField val attachments: List<FileAttachmentData>? = null,
    @JvmField val pickFileLabel: String? = null,
    @JvmField val itemState: ItemState = ItemState.DEFAULT,
    @JvmField val itemStates: List<ItemState> = emptyList(),
) : FormField() {
    override fun payload() = item
    override fun withError(error: CharSequence?) = copy(error = error)
}

/** A page's title. */
data class TitleItem(val item: RequestPayload, override val sectionId: String?) : FormField() {
    override fun payload() = item
}

/** A page's subtitle. */
data class SubtitleItem(val item: RequestPayload, override val sectionId: String?) : FormField() {
    override fun payload() = item
}

/** A line of text. */
data class TextFormField(@JvmField val text: String, override val sectionId: String?) : FormField() {
    override fun payload() = RequestPayload(null, text)
}

/** A section's heading. */
data class SectionItem(val item: RequestPayload, override val sectionId: String?) : FormField() {
    override fun payload() = item
}

/** An item that is not shown. */
data class HiddenItem(val item: RequestPayload, override val sectionId: String?) : FormField() {
    override fun payload() = item
}

/** Space before the next item. */
data class IndentItem(val item: RequestPayload, override val sectionId: String?) : FormField() {
    override fun payload() = item
}

/** A line between items. */
data class DividerItem(val item: RequestPayload, override val sectionId: String?) : FormField() {
    override fun payload() = item
}

/** A notice with an optional action: [actionText] opens [actionUrl]. */
data class InfoBannerFormField(
    val item: RequestPayload,
    override val sectionId: String?,
    @JvmField val text: CharSequence?,
    @JvmField val actionText: CharSequence?,
    @JvmField val actionUrl: String?,
) : FormField() {
    override fun payload() = item
}

/** What a form action does: its [action] name and the [value] it acts on. */
data class FormActionPayload(@JvmField val action: String, @JvmField val value: String?)

/** A button of a form (e.g. "Add a tax number"); its [type] says whether it removes something. */
data class FormAction(
    override val sectionId: String?,
    @JvmField val title: String?,
    @JvmField val icon: String?,
    @JvmField val payload: FormActionPayload,
    @JvmField val type: Type,
    @JvmField val id: String,
) : FormField() {
    override fun payload() = RequestPayload(id, title)
    override fun getIcon() = icon

    enum class Type { NORMAL, DANGEROUS }
}

/** The key that identifies an item of a form: its section and id. */
object FormFieldKeys {
    @JvmStatic
    fun keyOf(field: FormField): String = "${field.sectionId}.${field.payload().id}"
}

object FormFieldCopies {
    /** [field] showing [error] instead of its own. */
    @JvmStatic
    fun copyWith(field: FormField, error: CharSequence?): FormField = field.withError(error)
}

object FormItemValues {
    /** What decides whether an item shows something else: its value and its error. */
    @JvmStatic
    fun comparableValue(field: FormField, @Suppress("UNUSED_PARAMETER") unused: Any?): Any? = listOf(field.value, field.error?.toString())
}
