package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a NotificationsPermission from the one string it writes, its channel id.
 */
public final class NotificationsPermissionCreator implements Parcelable.Creator<NotificationsPermission> {
    @Override
    public NotificationsPermission createFromParcel(Parcel parcel) {
        return new NotificationsPermission(parcel.readString());
    }

    @Override
    public NotificationsPermission[] newArray(int size) {
        return new NotificationsPermission[size];
    }
}
