package com.ixrevan.sns.internal.features.presentation.utils

/** Durations as they are shown. */
object TimeFormatter {
    /** [seconds] as minutes and seconds, e.g. 65 → "01:05"; below 0 counts as 0. */
    @JvmStatic
    fun format(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        return "%02d:%02d".format(s / 60, s % 60)
    }
}
