package io.vnx.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.runtime.ReactHostImpl;

import io.invertase.notifee.NotifeeApiModule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start command's jobs of the app's library code (the React host's packages): what the app's
 * JavaScript and the system do, and what the app shows.
 */
final class LibraryJobs {
    static final String CHANNEL = "reminders";

    private LibraryJobs() {
    }

    /**
     * `--notify T [--at S]`: JavaScript creates a channel and shows a notification titled T now
     * through the notification library's module; with S it also schedules one S seconds ahead, and
     * the clock moves on until its alarm fires; then the user turns the channel off and JavaScript
     * reads its blocked state. Returns what the app showed, line by line.
     */
    static List<String> notify(MainApplication app, String title, Integer atSeconds) {
        List<String> out = new ArrayList<>();
        ShadowAlarmManager.setAutoSchedule(true);
        NotifeeApiModule notifee = (NotifeeApiModule) ((ReactHostImpl) app.getReactHost()).getNativeModule("NotifeeApiModule");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifee.createChannel(JavaOnlyMap.of("id", CHANNEL, "name", "Reminders"), answer(out, "createChannel"));
        notifee.displayNotification(JavaOnlyMap.of("id", "now", "title", title, "body", "shown now",
                "android", JavaOnlyMap.of("channelId", CHANNEL)), answer(out, "displayNotification"));
        shown(out, manager);
        if (atSeconds != null) {
            notifee.createTriggerNotification(JavaOnlyMap.of("id", "later", "title", title, "body", "scheduled for " + atSeconds + " s later",
                    "android", JavaOnlyMap.of("channelId", CHANNEL)),
                    JavaOnlyMap.of("type", 0, "timestamp", (double) (System.currentTimeMillis() + atSeconds * 1000L)),
                    answer(out, "createTriggerNotification"));
            out.add("alarms set: " + shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
            ShadowSystemClock.advanceBy(Duration.ofSeconds(atSeconds - 1));
            shadowOf(Looper.getMainLooper()).idle();
            out.add("after " + (atSeconds - 1) + " s:");
            shown(out, manager);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            shadowOf(Looper.getMainLooper()).idle();
            out.add("after " + atSeconds + " s:");
            shown(out, manager);
            out.add("alarms set: " + shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        }
        notifee.isChannelBlocked(CHANNEL, answer(out, "isChannelBlocked"));
        NotificationChannel channel = manager.getNotificationChannel(CHANNEL);
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        manager.createNotificationChannel(channel);
        out.add("user turns the channel " + CHANNEL + " off in the system settings");
        notifee.isChannelBlocked(CHANNEL, answer(out, "isChannelBlocked"));
        return out;
    }

    private static void shown(List<String> out, NotificationManager manager) {
        out.add("notifications shown: " + manager.getActiveNotifications().length);
        for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            out.add("  [" + notification.getChannelId() + "] " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    private static Promise answer(List<String> out, String call) {
        return new Promise() {
            @Override
            public void resolve(Object value) {
                out.add("JS: " + call + " resolved: " + value);
            }

            @Override
            public void reject(String code, String message) {
                out.add("JS: " + call + " rejected: " + code + " " + message);
            }

            @Override
            public void reject(String code, String message, Throwable throwable) {
                reject(code, message);
            }
        };
    }
}
