// Stand-in for the notification library's core (app.notifee.core), which no registry serves:
// shows a notification as JavaScript describes it (id, title, body, android.channelId) through
// AndroidX's NotificationManagerCompat, and reads a channel's blocked state.
package app.notifee.core;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.notifee.core.model.NotificationModel;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class NotificationManager {
    static Context context;

    /** The application's context, handed on by the library's module and its alarm receiver. */
    public static void init(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    /** Shows [model] now; [triggerBundle] is the trigger that scheduled it, or null. */
    public static ListenableFuture<Void> displayNotification(NotificationModel model, Bundle triggerBundle) {
        Bundle notification = model.toBundle();
        Bundle android = notification.getBundle("android");
        String channelId = android == null ? null : android.getString("channelId");
        if (channelId == null || NotificationManagerCompat.from(context).getNotificationChannel(channelId) == null) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("android.channelId is invalid: " + channelId));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(notification.getString("title"))
                .setContentText(notification.getString("body"));
        NotificationManagerCompat.from(context).notify(notification.getString("id").hashCode(), builder.build());
        return Futures.immediateVoidFuture();
    }

    /** True when the channel exists and the user turned it off (importance none). */
    public static boolean isChannelBlocked(String channelId) {
        android.app.NotificationChannel channel = NotificationManagerCompat.from(context).getNotificationChannel(channelId);
        return channel != null && channel.getImportance() == android.app.NotificationManager.IMPORTANCE_NONE;
    }
}
