package com.ixrevan.sns.internal.core.analytics;

/**
 * The groups that permissions are reported under in analytics; value is the name sent.
 */
public enum PermissionPayload {
    NOTIFICATIONS("notifications");

    private final String value;

    PermissionPayload(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
