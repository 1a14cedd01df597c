package com.ixrevan.sns.internal.features.data.model.common.remote.response

import com.google.gson.annotations.SerializedName

/**
 * An option of a form field: the [value] sent and the [title] shown. The e-sign pages make their
 * items of it as well: a field's [id], title, [description] (a text item's text) and [options].
 */
data class FieldEntry @JvmOverloads constructor(
    @JvmField val value: String? = null,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val id: String? = null,
    @JvmField val options: List<FieldOption>? = null,
)

/** A check box of an e-sign document: its [value] (the agreement's key), the [text] and the [pages] it covers. */
data class FieldOption(@JvmField val value: String, @JvmField val text: String?, @JvmField val pages: String?)

/**
 * A form field as a questionnaire or a step defines it: its [id], label, kind ([type]: text,
 * textArea, select, radio, multiSelect, bool, date, dateTime, phone, country, countries, file,
 * files), whether it must be answered, its hint and example, the [options] to choose from, and the
 * `limitType` of its text or files.
 */
data class RequestPayload @JvmOverloads constructor(
    @JvmField val id: String?,
    @JvmField @SerializedName("title") val label: String?,
    @JvmField val type: String? = null,
    @JvmField val required: Boolean? = null,
    @JvmField val hint: String? = null,
    @JvmField val example: String? = null,
    @JvmField val clickable: Boolean? = null,
    @JvmField val limitType: String? = null,
    @JvmField val options: List<FieldEntry>? = null,
)
