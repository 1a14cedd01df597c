@file:JvmName("ResultMapper")

package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import com.ixrevan.sns.internal.core.data.network.ApiException
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** A string of the SDK's configuration as shown text: HTML when it holds tags. */
@Suppress("DEPRECATION", "UNUSED_PARAMETER")
fun toSpanned(text: String, context: Context?): Spanned =
    if (text.contains('<')) Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) else SpannableString(text)

/** The configuration's HTML [text] as shown text, its own tags handled by [tagHandler]. */
@Suppress("DEPRECATION")
fun parseHtml(text: String, tagHandler: Html.TagHandler?): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT, null, tagHandler)

/** The same as [toSpanned]. */
fun format(text: String, context: Context?): Spanned = toSpanned(text, context)

/**
 * The text to show for this error: the backend's description, else the configured string for an
 * unknown error, else the exception's message.
 */
fun Throwable.resolveError(strings: DynamicRepository?): CharSequence =
    (this as? ApiException)?.description
        ?: strings?.getString("sns_oops_network_title")
        ?: message
        ?: javaClass.simpleName

/** The configuration's [text] as HTML: its line breaks kept as `<br>`. */
fun formatText(text: String): String = text.replace("\n", "<br>")

/** The HTML [text] as shown text, its links as URL spans. */
@Suppress("DEPRECATION")
fun toSpannable(text: String): android.text.SpannableStringBuilder =
    android.text.SpannableStringBuilder(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT))

/** The configuration's HTML [text] as shown text, its relative links made absolute against [baseUrl]. */
fun fromHtml(text: String, baseUrl: String?): Spanned = toSpannable(text).apply {
    for (link in getSpans(0, length, android.text.style.URLSpan::class.java)) {
        if (baseUrl == null || android.net.Uri.parse(link.url).scheme != null) continue
        setSpan(android.text.style.URLSpan(baseUrl.trimEnd('/') + "/" + link.url.trimStart('/')), getSpanStart(link), getSpanEnd(link), getSpanFlags(link))
        removeSpan(link)
    }
}
