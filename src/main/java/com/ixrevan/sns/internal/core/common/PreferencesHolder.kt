package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.listener.SNSDefaultIconHandler
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.theme.SNSJsonCustomization
import java.util.Locale

/** Settings of the SDK that its host chooses. */
object PreferencesHolder {
    /** Where the SDK's icons come from. */
    @JvmStatic
    var iconHandler: SNSIconHandler = SNSDefaultIconHandler()

    /** The host's customization of colours and metrics; none by default. */
    @JvmStatic
    var customization: SNSJsonCustomization? = null

    /** The host's preferred documents of the identity steps; this app's host gives none. */
    @JvmStatic
    fun getPreferredDocumentsDefinitions(): Map<String, Any?>? = null

    /** The language the SDK shows, e.g. for sorting country names. */
    @JvmStatic
    val locale: Locale
        get() = SNSMobileSDK.locale
}
