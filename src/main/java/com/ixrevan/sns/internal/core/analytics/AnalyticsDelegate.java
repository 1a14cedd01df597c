package com.ixrevan.sns.internal.core.analytics;

import com.ixrevan.sns.internal.log.LogHolder;

import java.util.Map;

/**
 * Reports one screen's analytics events. Each event goes to the SDK log under the screen's name.
 */
public final class AnalyticsDelegate {
    public final String screenName;

    public AnalyticsDelegate(String screenName) {
        this.screenName = screenName;
    }

    /** The delegate of [screen] for the step [idDocSetType]; [payload] is what its events carry. */
    public AnalyticsDelegate(Screen screen, String idDocSetType, Map<String, String> payload) {
        this(screen.getText());
    }

    /** Reports a click on [control] on [screen] of the step [idDocSetType], with [payload]. */
    public void clicked(Screen screen, String idDocSetType, Control control, Map<String, ?> payload) {
        track(control, payload);
    }

    /**
     * Reports an event with its payload, e.g. {hasAllPermissions=true}.
     */
    public static void track(AnalyticsDelegate delegate, Map<String, ?> payload) {
        LogHolder.logger.d(delegate.screenName, "Analytics event: " + payload);
    }

    /** Reports a click on [control] with [payload]. */
    public void track(Control control, Map<String, ?> payload) {
        ScreenKt.trackControl(this, control, (Map<String, Object>) payload);
    }

    /** Reports a click on [control]; the last three arguments are the callers' defaulted ones. */
    public static void trackControl(AnalyticsDelegate delegate, Control control, Map<String, ?> payload, Object unused, int mask) {
        ScreenKt.trackControl(delegate, control, (Map<String, Object>) payload);
    }

    /** Reports a click on [control] of [popup] shown over [screen] of the step [idDocSetType], with [payload]. */
    public static void trackPopupControl(Screen screen, String idDocSetType, Control control, Map<String, ?> payload, Popup popup) {
        trackPopup(screen, idDocSetType, "click", payload, popup, control);
    }

    /** Reports that [popup] showed over [screen] of the step [idDocSetType], with [payload]. */
    public static void trackPopupShown(Screen screen, String idDocSetType, Map<String, ?> payload, Popup popup) {
        trackPopup(screen, idDocSetType, "popupShown", payload, popup, null);
    }

    /** Reports that [popup] over [screen] of the step [idDocSetType] was dismissed, with [payload]. */
    public static void trackPopupDismissed(Screen screen, String idDocSetType, Map<String, ?> payload, Popup popup) {
        trackPopup(screen, idDocSetType, "popupDismissed", payload, popup, null);
    }

    private static void trackPopup(Screen screen, String idDocSetType, String event, Map<String, ?> payload, Popup popup, Control control) {
        Map<String, Object> all = new java.util.LinkedHashMap<>(payload);
        all.put("event", event);
        all.put("popup", popup.getText());
        all.put("idDocSetType", idDocSetType);
        if (control != null) {
            all.put("control", control.getText());
        }
        track(new AnalyticsDelegate(screen.getText()), all);
    }
}
