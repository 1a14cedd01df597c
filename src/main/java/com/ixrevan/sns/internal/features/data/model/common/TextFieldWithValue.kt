package com.ixrevan.sns.internal.features.data.model.common

/** An applicant-data field with the value that was found for it, and whether that value is there (non-blank). */
data class TextFieldWithValue(
    @JvmField val field: ApplicantDataTextField,
    @JvmField val value: String?,
    @JvmField val hasValue: Boolean,
)
