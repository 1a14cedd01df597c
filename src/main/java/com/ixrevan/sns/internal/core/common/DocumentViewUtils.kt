@file:JvmName("DocumentViewUtils")

package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import java.io.File

/** Runs [action] on a click of any of [views]. */
fun setClickListener(action: () -> Unit, vararg views: View?) {
    views.forEach { view -> view?.setOnClickListener { action() } }
}

/** Shows [text] in this view, or hides the view when there is none. */
fun TextView.applyTextAlignment(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** The comma-separated values of this string (e.g. MIME types), trimmed. */
fun String.toStringArray(): Array<String> = split(',').map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()

/**
 * Copies the picked [uri] into a new folder of the app's cache and returns the copy's Uri; null when
 * it cannot be read. The copy keeps the picked file's name, or is named [fileName] with the
 * extension of its type, so that it is read as what it is.
 */
fun copyToTempFile(context: Context, uri: Uri, fileName: String): Uri? {
    val picked = uri.lastPathSegment.orEmpty().substringAfterLast('/')
    val name = picked.takeIf { it.contains('.') } ?: (fileName.filter { it.isLetterOrDigit() }.ifEmpty { "document" } + "." +
        context.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }.orEmpty())
    val folder = File(context.cacheDir, "sns_picked/${System.nanoTime()}").apply { mkdirs() }
    val copy = File(folder, name)
    val input = context.contentResolver.openInputStream(uri) ?: return null
    input.use { source -> copy.outputStream().use { source.copyTo(it) } }
    return Uri.fromFile(copy)
}
