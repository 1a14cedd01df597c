package com.ixrevan.sns.internal.features.data.model.common.remote.response

import com.google.gson.annotations.SerializedName

/** An option of a form field: the [value] sent and the [title] shown. */
data class FieldEntry @JvmOverloads constructor(
    @JvmField val value: String?,
    @JvmField val title: String?,
    @JvmField val description: String? = null,
)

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
