package io.vnx.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dylanvann.fastimage.FastImageViewManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.invertase.notifee.NotifeeApiModule;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start command's jobs of the app's library code (the React host's packages): what the app's
 * JavaScript and the system do, and what the app shows. `--notify T [--at S]`: a notification now
 * and one scheduled S seconds ahead; `--push T`: push messages; `--image F`: an image file shown.
 */
final class LibraryJobs {
    static final String CHANNEL = "reminders";

    /** The start command's arguments that are not these jobs'. */
    final String[] otherArguments;
    private String notify;
    private Integer at;
    private String push;
    private String image;

    LibraryJobs(String[] args) {
        List<String> others = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (i + 1 < args.length && args[i].equals("--notify")) {
                notify = args[++i];
            } else if (i + 1 < args.length && args[i].equals("--at")) {
                at = Integer.valueOf(args[++i]);
            } else if (i + 1 < args.length && args[i].equals("--push")) {
                push = args[++i];
            } else if (i + 1 < args.length && args[i].equals("--image") && !java.util.Arrays.asList(args).contains("--steps")) {
                // With --steps, --image is a picture for the SDK's camera.
                image = args[++i];
            } else {
                others.add(args[i]);
            }
        }
        otherArguments = others.toArray(new String[0]);
    }

    /** Runs the jobs that the arguments ask for and prints what the app showed. */
    void run(MainApplication app, Activity activity) throws Exception {
        if (notify != null) {
            notify(app, notify, at).forEach(System.out::println);
        }
        if (push != null) {
            push(app, push).forEach(System.out::println);
        }
        if (image != null) {
            image(app, activity, image).forEach(System.out::println);
        }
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

    /**
     * `--push T`: Play services' part: two push messages titled T reach the app while it is in the
     * background, one naming the channel that JavaScript created, one naming none; the messaging
     * library's receiver hands each to its service, which the system starts. Returns what the app
     * showed.
     */
    static List<String> push(MainApplication app, String title) throws Exception {
        List<String> out = new ArrayList<>();
        NotifeeApiModule notifee = (NotifeeApiModule) ((ReactHostImpl) app.getReactHost()).getNativeModule("NotifeeApiModule");
        notifee.createChannel(JavaOnlyMap.of("id", CHANNEL, "name", "Reminders"), answer(out, "createChannel"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        out.add("user leaves the app (its process goes to the background)");
        String[] named = {CHANNEL, null};
        for (int i = 0; i < named.length; i++) {
            Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                    .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                    .putExtra("google.message_id", "m" + i).putExtra("from", "1234")
                    .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", title).putExtra("gcm.n.body", "message " + (i + 1));
            if (named[i] != null) {
                message.putExtra("gcm.n.android_channel_id", named[i]);
            }
            // A second passes between the messages (the library tags each shown notification with the uptime).
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            out.add("push message " + (i + 1) + " (channel: " + (named[i] == null ? "none" : named[i]) + ")");
            app.sendBroadcast(message);
            Intent started = null;
            for (int wait = 0; wait < 100 && started == null; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Intent next = shadowOf(app).getNextStartedService(); next != null && started == null; next = shadowOf(app).getNextStartedService()) {
                    // The receiver's acknowledgement to Play services goes to its package, not to the app.
                    started = "com.google.firebase.MESSAGING_EVENT".equals(next.getAction()) ? next : null;
                }
                if (started == null) {
                    Thread.sleep(50);
                }
            }
            if (started == null) {
                out.add("  no service started");
                continue;
            }
            // The system starts the service that the manifest gives for the intent's action.
            out.add("  service started: " + started.getAction() + " (the manifest's FirebaseMessagingService)");
            FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class, started).create().startCommand(0, 1).get();
            // The service handles the message on its own thread and stops itself when done.
            for (int wait = 0; wait < 200 && !shadowOf(service).isStoppedBySelf(); wait++) {
                Thread.sleep(25);
            }
        }
        shown(out, manager);
        List<String> channels = new ArrayList<>();
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            channels.add(channel.getId() + " (" + channel.getName() + ")");
        }
        channels.sort(null);
        out.add("channels: " + String.join(", ", channels));
        return out;
    }

    /**
     * `--image F`: the React renderer's part for JavaScript's `<FastImage source={{uri: F}} />`: the
     * view manager that a package of the React host gives for FastImageView makes the view, which
     * goes on screen in the activity (200 x 200 px), and gets the source. Returns what the view shows.
     */
    static List<String> image(MainApplication app, Activity activity, String file) throws Exception {
        List<String> out = new ArrayList<>();
        ReactHostImpl host = (ReactHostImpl) app.getReactHost();
        FastImageViewManager manager = null;
        for (ReactPackage reactPackage : host.getReactHostDelegate().getReactPackages()) {
            for (Object viewManager : reactPackage.createViewManagers(host.getCurrentReactContext())) {
                if (viewManager instanceof FastImageViewManager && ((FastImageViewManager) viewManager).getName().equals("FastImageView")) {
                    manager = (FastImageViewManager) viewManager;
                    out.add("view manager FastImageView from " + reactPackage.getClass().getName());
                }
            }
        }
        ImageView view = manager.createViewInstance(activity);
        activity.addContentView(view, new ViewGroup.LayoutParams(200, 200));
        String uri = Uri.fromFile(new File(file).getAbsoluteFile()).toString();
        out.add("JS: <FastImage source={{uri: " + uri + "}} />");
        manager.setSource(view, JavaOnlyMap.of("uri", uri));
        for (int wait = 0; wait < 200 && view.getDrawable() == null; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view.getDrawable() == null) {
                Thread.sleep(25);
            }
        }
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            out.add("image view shows nothing");
        } else {
            out.add("image view shows: " + drawable.getClass().getSimpleName() + " " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight()
                    + " in a view of " + view.getWidth() + "x" + view.getHeight());
        }
        return out;
    }

    private static void shown(List<String> out, NotificationManager manager) {
        out.add("notifications shown: " + manager.getActiveNotifications().length);
        List<String> lines = new ArrayList<>();
        for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            lines.add("  [" + notification.getChannelId() + "] " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        lines.sort(null);
        out.addAll(lines);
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
