@file:JvmName("ViewUtils")

package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Hides [views] (they take no room). */
fun hideViews(vararg views: View) = views.forEach { it.visibility = View.GONE }

/** Shows [text] in [view], or hides the view when there is none. */
fun bindText(view: TextView, text: CharSequence?) {
    view.text = text
    view.visibility = if (text == null) View.GONE else View.VISIBLE
}

/** Calls [action] with each value of this flow while [owner] is started. */
fun <T> Flow<T>.bind(owner: LifecycleOwner, action: (T) -> Unit): Job =
    collectWithLifecycle(this, owner) { action(it) }

/** Text that may hold HTML (`<b>`, `<a href>`), as it is shown. */
fun CharSequence.getText(@Suppress("UNUSED_PARAMETER") context: Context): CharSequence =
    if (this is Spanned || !contains('<')) this else fromHtml(toString())

/** The same as [getText]: a string of the SDK's configuration, as it is shown. */
fun CharSequence.asI18nText(context: Context): CharSequence = getText(context)

/** Shows [text], read as HTML when it holds tags; links open on click. */
fun TextView.asHtml(text: CharSequence?) {
    this.text = if (text == null || text is Spanned || !text.contains('<')) text else fromHtml(text.toString())
    if (this.text is Spanned) movementMethod = LinkMovementMethod.getInstance()
}

/** The same as [asHtml]. */
fun TextView.setFormattedText(text: CharSequence?) = asHtml(text)

/** Makes each link in the text call [onClick] with its URL instead of opening it. */
fun TextView.setOnLinkClick(onClick: (String) -> Unit) {
    val spanned = text as? Spanned ?: return
    val builder = android.text.SpannableStringBuilder(spanned)
    builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        builder.removeSpan(span)
        builder.setSpan(object : URLSpan(span.url) {
            override fun onClick(widget: View) = onClick(url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}

/** Calls [action] on a click on any of [views]. */
fun bindClickListener(action: () -> Unit, vararg views: View?) {
    views.forEach { it?.setOnClickListener { action() } }
}

@Suppress("DEPRECATION")
private fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)

/** A view of the fragment's current view, by id; null while there is no view. */
class ViewDelegate<T : View>(private val viewId: Int) : ReadOnlyProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = thisRef.view?.findViewById(viewId)
}

/** Aligns the text of [views]: [textAlignment] (a View.TEXT_ALIGNMENT_* value) and [gravity]; [layoutGravity] unused. */
fun setAlignment(textAlignment: Int, gravity: Int, @Suppress("UNUSED_PARAMETER") layoutGravity: Int?, vararg views: TextView?) {
    views.forEach {
        it?.textAlignment = textAlignment
        it?.gravity = gravity
    }
}
