package com.ixrevan.sns.core.widget.autocompletePhone

import com.ixrevan.sns.core.widget.PhoneKit
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout

/**
 * Sets up the phone field of [layout]: it starts with [initialValue] (digits, formatted), and from
 * then on is formatted as typed, numbers read in [defaultCountry] (ISO code). Null when the layout
 * has no field.
 */
fun getPhoneKit(
    layout: SNSFlaggedInputLayout?,
    @Suppress("UNUSED_PARAMETER") countries: Map<*, *>,
    defaultCountry: String?,
    listener: PhoneKit.Listener,
    initialValue: CharSequence?,
): PhoneKit? {
    val editText = layout?.editText ?: return null
    val kit = PhoneKit(editText, defaultCountry, listener)
    editText.addTextChangedListener(kit)
    if (!initialValue.isNullOrEmpty()) {
        editText.setText(initialValue)
        editText.setSelection(editText.text.length)
    }
    return kit
}
