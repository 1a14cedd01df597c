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

    /**
     * Reports an event with its payload, e.g. {hasAllPermissions=true}.
     */
    public static void track(AnalyticsDelegate delegate, Map<String, ?> payload) {
        LogHolder.logger.d(delegate.screenName, "Analytics event: " + payload);
    }
}
