@file:JvmName("KeyboardUtils")

package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses this view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the soft keyboard of this view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** True when [configuration] is in night mode. */
fun isNightMode(configuration: Configuration): Boolean =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** [map] with [value] under [key], or without [key] when [value] is null. */
fun putValue(map: Map<String, String>, key: String, value: String?): Map<String, String> =
    if (value == null) map - key else map + (key to value)

/** [text] typed or read by the user as a request header's value (URL-encoded: a header carries ASCII only). */
fun toHeaderValue(text: String): String = java.net.URLEncoder.encode(text, "UTF-8")

/** Whether [context]'s device has NFC, and whether it is switched on. */
fun getNfcStatus(context: Context): NfcAvailabilityStatus {
    val adapter = NfcAdapter.getDefaultAdapter(context) ?: return NfcAvailability.NOT_SUPPORTED
    return if (adapter.isEnabled) NfcAvailability.ENABLED else NfcAvailability.DISABLED
}
