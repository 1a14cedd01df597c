package com.ixrevan.sns.core.presentation.form.viewutils

import java.text.SimpleDateFormat
import java.util.Locale

/** How a date field's value is written, e.g. "1990-05-17". */
object DateFormatters {
    @JvmField
    val FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
}

/** How a date-and-time field's value is written, e.g. "1990-05-17 14:30". */
object TimeFormatters {
    @JvmField
    val FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { isLenient = false }
}
