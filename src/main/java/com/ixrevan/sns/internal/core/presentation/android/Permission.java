package com.ixrevan.sns.internal.core.presentation.android;

import com.ixrevan.sns.internal.core.analytics.PermissionPayload;

/**
 * A permission the user can grant in the app's settings when the system no longer asks.
 * description is the key of the localized alert that explains why it is needed, built from the
 * group: NOTIFICATIONS gives "sns_alert_lackOfNotificationsPermissions".
 */
public abstract class Permission extends PermissionItem {
    public final String description;

    protected Permission(String name, String permission, PermissionPayload group) {
        super(name, permission, group);
        String value = group.getValue();
        this.description = "sns_alert_lackOf" + Character.toUpperCase(value.charAt(0)) + value.substring(1) + "Permissions";
    }
}
