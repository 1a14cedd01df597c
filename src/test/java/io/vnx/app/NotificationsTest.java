package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AlarmWorkHandler;
import unnamed.ReactHostHolder;

/** Local and scheduled notifications through the notification library's module in the app's React host. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Before
    public void forgetHost() {
        ReactHostHolder.host = null;
    }

    @Test
    public void showsOneNowAndTheScheduledOneWhenItsAlarmFiresThenReadsTheBlockedChannel() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

        List<String> shown = LibraryJobs.notify(app, "Reminder", 5);

        assertEquals(List.of(
                "JS: createChannel resolved: reminders",
                "JS: displayNotification resolved: null",
                "notifications shown: 1", "  [reminders] Reminder - shown now",
                "JS: createTriggerNotification resolved: null",
                "alarms set: 1",
                "after 4 s:", "notifications shown: 1", "  [reminders] Reminder - shown now",
                "after 5 s:", "notifications shown: 2", "  [reminders] Reminder - scheduled for 5 s later", "  [reminders] Reminder - shown now",
                "alarms set: 0",
                "JS: isChannelBlocked resolved: false",
                "user turns the channel reminders off in the system settings",
                "JS: isChannelBlocked resolved: true"), shown);
    }

    @Test
    public void showsPushMessagesOnTheChannelTheyNameOrTheFallbackChannel() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

        List<String> shown = LibraryJobs.push(app, "Hello");

        assertEquals(List.of(
                "JS: createChannel resolved: reminders",
                "user leaves the app (its process goes to the background)",
                "push message 1 (channel: reminders)", "  service started: com.google.firebase.MESSAGING_EVENT (the manifest's FirebaseMessagingService)",
                "push message 2 (channel: none)", "  service started: com.google.firebase.MESSAGING_EVENT (the manifest's FirebaseMessagingService)",
                "notifications shown: 2", "  [fcm_fallback_notification_channel] Hello - message 2", "  [reminders] Hello - message 1",
                "channels: fcm_fallback_notification_channel (Miscellaneous), reminders (Reminders)"), shown);
    }

    @Test
    public void anAlarmWhoseNotificationIsGoneShowsNothing() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

        assertTrue(new AlarmWorkHandler("gone", 0).apply(null).isDone());
        assertEquals(0, app.getSystemService(NotificationManager.class).getActiveNotifications().length);
    }
}
