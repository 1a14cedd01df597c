package com.ixrevan.sns.internal.core.analytics;

/**
 * The groups that permissions are reported under in analytics; value is the name sent.
 */
public enum PermissionPayload {
    NOTIFICATIONS("notifications"),
    LOCATION("location"),
    WRITE_SYSTEM_SETTINGS("writeSystemSettings");

    private final String value;

    PermissionPayload(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
