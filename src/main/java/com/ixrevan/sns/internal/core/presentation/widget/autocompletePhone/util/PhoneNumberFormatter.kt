package com.ixrevan.sns.internal.core.presentation.widget.autocompletePhone.util

import android.telephony.PhoneNumberUtils
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.widget.PhoneKit

/** Phone numbers as the phone fields take them. */
object PhoneNumberFormatter {
    /** Whether [phone] (its digits, in international form) makes a number in the SDK's country's format. */
    @JvmStatic
    fun format(phone: String): Boolean =
        PhoneNumberUtils.formatNumberToE164("+" + PhoneKit.digitsOf(phone), SNSMobileSDK.locale.country) != null
}
