package com.ixrevan.sns.internal.core.presentation.util

import android.text.InputFilter
import android.widget.EditText
import com.ixrevan.sns.internal.features.data.model.common.CountLimit
import com.ixrevan.sns.internal.features.data.model.common.SizeLimit
import com.ixrevan.sns.internal.features.data.model.common.UploadLimit

/** Limits a text field to the length that its field's limit allows. */
object EditTextFormatter {
    @JvmStatic
    fun apply(editText: EditText, limit: UploadLimit) {
        val length = when (limit) {
            is CountLimit -> limit.count
            is SizeLimit -> limit.limit.maxSize
            else -> return
        }
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
    }
}
