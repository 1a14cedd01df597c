package com.ixrevan.sns.internal.core.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationUtils {
    private NotificationUtils() {
    }

    /**
     * True when the app may post notifications and the channel [channelId] is not turned off. A
     * channel that does not exist yet counts as enabled: it is created with its default importance
     * when first used. Before API 26 there are no channels, so only the app-wide switch counts.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }
}
