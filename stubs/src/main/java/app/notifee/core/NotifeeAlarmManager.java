// Stand-in for the notification library's core (app.notifee.core), which no registry serves:
// keeps a scheduled notification (the database's part, in memory) and sets an exact alarm for its
// timestamp; when the alarm fires, the library's scheduled-work step, which the app's code carries
// (unnamed.AlarmWorkHandler, found by name as the library's manifest names its receiver), shows it.
package app.notifee.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import app.notifee.core.database.WorkDataEntity;
import app.notifee.core.model.NotificationModel;
import app.notifee.core.utility.ObjectUtils;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotifeeAlarmManager {
    static final String NOTIFICATION_ID_INTENT_KEY = "notificationId";
    static final Map<String, WorkDataEntity> scheduled = new ConcurrentHashMap<>();

    /** Schedules [model] for the trigger's `timestamp` (milliseconds since the epoch). */
    public static void scheduleTimestampTriggerNotification(NotificationModel model, Bundle trigger) {
        Bundle notification = model.toBundle();
        String id = notification.getString("id");
        scheduled.put(id, new WorkDataEntity(ObjectUtils.bundleToBytes(notification), ObjectUtils.bundleToBytes(trigger)));
        Intent intent = new Intent(NotificationManager.context, NotificationAlarmReceiver.class)
                .putExtra(NOTIFICATION_ID_INTENT_KEY, id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(NotificationManager.context, id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) NotificationManager.context.getSystemService(Context.ALARM_SERVICE);
        long delay = (long) trigger.getDouble("timestamp") - System.currentTimeMillis();
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent);
    }

    /** Called when the stored notification is shown; a timestamp trigger fires once. */
    public static void removeScheduled(String id) {
        scheduled.remove(id);
    }

    static ListenableFuture<?> displayScheduledNotification(String id) {
        try {
            AsyncFunction<Object, ?> doScheduledWork = (AsyncFunction<Object, ?>) Class.forName("unnamed.AlarmWorkHandler")
                    .getConstructor(String.class, int.class).newInstance(id, 0);
            return Futures.transformAsync(Futures.immediateFuture(scheduled.get(id)), doScheduledWork, MoreExecutors.directExecutor());
        } catch (ReflectiveOperationException e) {
            return Futures.immediateFailedFuture(e);
        }
    }
}
