package com.ixrevan.sns.internal.core.presentation.form.model

import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload

/** A document of a form: its title (tapped, it opens the document, [icon]) and a check box for each of its [FieldEntry.options]. */
data class DocumentFieldItem(
    override val entry: FieldEntry,
    override val sectionId: String?,
    @JvmField val files: List<FileAttachmentData>,
    @JvmField val icon: String?,
) : FormField() {
    override fun payload() = RequestPayload(entry.id, entry.title, options = entry.options?.map { FieldEntry(it.value, it.text, it.pages) })
    override fun getIcon() = icon
    override fun hasTitleClick() = true
}

/** A section of a form, the items of [sectionId] under the entry's title. */
data class FormSection(override val entry: FieldEntry, override val sectionId: String?) : FormField() {
    override fun payload() = RequestPayload(entry.id, entry.title)
}

/** A text of a form: the entry's description (markdown links as `[title](url)`). */
data class FormTextItem(override val entry: FieldEntry, override val sectionId: String?, override val value: String?) : FormField() {
    override fun payload() = RequestPayload(entry.id, entry.description)
}

/** Something a form reports besides its values (none yet). */
class FormEvent

/** [this] showing [error] (the item's own [FormField.withError]). */
fun FormField.withError(error: String?): FormField = withError(error as CharSequence?)
