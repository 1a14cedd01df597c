package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.listener.SNSDefaultIconHandler
import com.ixrevan.sns.core.theme.SNSJsonCustomization

/** Settings of the SDK that its host chooses. */
object PreferencesHolder {
    /** Where the SDK's icons come from. */
    @JvmStatic
    var iconHandler: SNSIconHandler = SNSDefaultIconHandler()

    /** How the host dresses the SDK's screens; null: the SDK's own look. */
    @JvmStatic
    var customization: SNSJsonCustomization? = null
}
