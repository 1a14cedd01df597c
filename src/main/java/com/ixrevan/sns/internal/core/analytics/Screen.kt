package com.ixrevan.sns.internal.core.analytics

/** The screens that analytics events are reported for; [text] is the name sent. */
enum class Screen(val text: String) {
    ConfirmationContactScreen("confirmationContact"),
    ConfirmationCodeScreen("confirmationCode"),
    OtpConfirmationScreen("otpConfirmation"),
}

/** The controls whose clicks are reported. */
enum class Control(val text: String) {
    RetryButton("retryButton"),
}

/**
 * Reports a click on [control] of [screen] for the step [idDocSetType]. [mask] is the set of
 * defaulted arguments, kept for the callers' form.
 */
@Suppress("UNUSED_PARAMETER")
fun trackClick(
    delegate: AnalyticsDelegate,
    screen: Screen,
    idDocSetType: String?,
    control: Control,
    payload: Map<String, Any?>?,
    mask: Int,
) {
    AnalyticsDelegate.track(
        delegate,
        mapOf("event" to "click", "screen" to screen.text, "idDocSetType" to idDocSetType, "control" to control.text)
            + (payload ?: emptyMap()),
    )
}
