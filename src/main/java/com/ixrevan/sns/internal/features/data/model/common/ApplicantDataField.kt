package com.ixrevan.sns.internal.features.data.model.common

/** A field of data asked of the applicant ([name] as the profile keys it), whether it is [required], and its [value] as saved. */
data class ApplicantDataField(
    @JvmField val name: String?,
    @JvmField val required: Boolean?,
    @JvmField val value: String?,
) {
    /** The field's key; a name this SDK does not know is its own key. */
    val key: FieldKey? get() = name?.let { FieldKeys.fromName(it) ?: NamedFieldKey(it) }
}

/** The key of a field by a name outside [FieldKeys]. */
class NamedFieldKey(name: String) : FieldKey(name)
