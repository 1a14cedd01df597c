package com.ixrevan.sns.core.theme

/** A colour of the SDK's theme, by its name in the host's customization. */
enum class SNSColorElement(val value: String) {
    CONTENT_STRONG("contentStrong"),
    CONTENT_WEAK("contentWeak"),
    CONTENT_CRITICAL("contentCritical"),
    ALERT_TINT("alertTint"),
}

/** A theme that the host gives the SDK. */
interface SNSCustomizationTheme

/** The host's customization of the SDK's look: its [theme]. */
class SNSJsonCustomization(val theme: SNSCustomizationTheme?)
