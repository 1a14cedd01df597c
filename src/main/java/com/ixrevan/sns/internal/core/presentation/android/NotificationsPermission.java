/*
 * Permission value keyed by a notification channel id. The constructor derives the values passed
 * to Permission from that id and the running SDK level, while equality, hashing and parceling all
 * look at the id alone.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.core.analytics.PermissionPayload;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents notification-related permission for the notification channel [channelId].
 * On API level 33 and above it maps to the POST_NOTIFICATIONS runtime permission.
 */
public final class NotificationsPermission extends Permission {

    public static final Parcelable.Creator<NotificationsPermission> CREATOR = new NotificationsPermissionCreator();

    /**
     * ID of the notification channel.
     */
    public final String channelId;

    public NotificationsPermission(String channelId) {
        // The identifier embeds the channel id, so permissions for different channels get
        // different identifiers.
        super(
                "Notifications_" + channelId,
                Build.VERSION.SDK_INT >= 33 ? "android.permission.POST_NOTIFICATIONS" : null,
                PermissionPayload.NOTIFICATIONS
        );
        this.channelId = channelId;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only channelId is written, since every value handed to super is recomputed from it by
        // the constructor.
        parcel.writeString(channelId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Two instances match when their channel ids match, which is consistent with hashCode.
        if (!(obj instanceof NotificationsPermission) || !Intrinsics.areEqual(this.channelId, ((NotificationsPermission) obj).channelId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.channelId.hashCode();
    }

    @Override
    public final String toString() {
        return "Notifications(channelId=" + this.channelId + ")";
    }
}
