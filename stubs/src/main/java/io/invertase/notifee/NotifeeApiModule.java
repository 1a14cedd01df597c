// Stand-in for the notification library's React Native module (io.invertase.notifee), a plug-in
// of the host engine: what JavaScript calls, handed on to the library's core (app.notifee.core).
package io.invertase.notifee;

import android.app.NotificationChannel;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import app.notifee.core.NotifeeAlarmManager;
import app.notifee.core.NotificationManager;
import app.notifee.core.model.NotificationModel;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

public class NotifeeApiModule extends ReactContextBaseJavaModule {
    public NotifeeApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
        NotificationManager.init(reactContext);
    }

    @Override
    public String getName() {
        return "NotifeeApiModule";
    }

    /** {id, name, importance (default 3)}. */
    @ReactMethod
    public void createChannel(ReadableMap channel, Promise promise) {
        int importance = channel.hasKey("importance") ? channel.getInt("importance") : 3;
        NotificationManagerCompat.from(getReactApplicationContext())
                .createNotificationChannel(new NotificationChannel(channel.getString("id"), channel.getString("name"), importance));
        promise.resolve(channel.getString("id"));
    }

    @ReactMethod
    public void isChannelBlocked(String channelId, Promise promise) {
        promise.resolve(NotificationManager.isChannelBlocked(channelId));
    }

    /** {id, title, body, android: {channelId}}. */
    @ReactMethod
    public void displayNotification(ReadableMap notification, Promise promise) {
        settle(NotificationManager.displayNotification(new NotificationModel(toBundle(notification.toHashMap())), null), promise);
    }

    /** The notification as above; the trigger {type: 0, timestamp: milliseconds since the epoch}. */
    @ReactMethod
    public void createTriggerNotification(ReadableMap notification, ReadableMap trigger, Promise promise) {
        NotifeeAlarmManager.scheduleTimestampTriggerNotification(new NotificationModel(toBundle(notification.toHashMap())),
                toBundle(trigger.toHashMap()));
        promise.resolve(null);
    }

    private static void settle(com.google.common.util.concurrent.ListenableFuture<Void> future, Promise promise) {
        try {
            promise.resolve(future.get());
        } catch (Exception e) {
            promise.reject("notifee", String.valueOf(e.getCause() == null ? e : e.getCause()));
        }
    }

    private static Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                bundle.putBundle(entry.getKey(), toBundle((Map<String, Object>) value));
            } else if (value instanceof Number) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value != null) {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }
}
