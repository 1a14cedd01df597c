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
}
