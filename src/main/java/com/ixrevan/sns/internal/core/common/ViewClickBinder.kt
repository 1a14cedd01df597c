package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan

/** A label's links: kept to be clicked when the label is [clickable], else shown as plain text. */
object ViewClickBinder {
    @JvmStatic
    fun bindSpanned(spanned: Spanned, @Suppress("UNUSED_PARAMETER") context: Context, clickable: Boolean): CharSequence {
        if (clickable) return spanned
        val builder = SpannableStringBuilder(spanned)
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { builder.removeSpan(it) }
        return builder
    }
}
