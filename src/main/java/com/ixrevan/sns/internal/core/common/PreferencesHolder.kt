package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.listener.SNSDefaultIconHandler

/** Settings of the SDK that its host chooses. */
object PreferencesHolder {
    /** Where the SDK's icons come from. */
    @JvmStatic
    var iconHandler: SNSIconHandler = SNSDefaultIconHandler()
}
