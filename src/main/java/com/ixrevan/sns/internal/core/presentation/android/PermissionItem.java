package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Parcelable;

import com.ixrevan.sns.internal.core.analytics.PermissionPayload;

/**
 * One thing a screen needs permission for: a unique name, the Android permission to ask for (null
 * when there is none to ask for) and the group it is reported under.
 */
public abstract class PermissionItem implements Parcelable {
    public final String name;
    public final String permission;
    public final PermissionPayload group;

    protected PermissionItem(String name, String permission, PermissionPayload group) {
        this.name = name;
        this.permission = permission;
        this.group = group;
    }
}
