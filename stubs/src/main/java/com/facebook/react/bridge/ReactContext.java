// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class ReactContext extends ContextWrapper {
  private WeakReference<Activity> currentActivity;
  private final List<BiConsumer<String, Object>> deviceEventListeners = new CopyOnWriteArrayList<>();

  public ReactContext(Context base) {
    super(base);
  }

  public void onHostResume(Activity activity) {
    currentActivity = new WeakReference<>(activity);
  }

  public Activity getCurrentActivity() {
    return currentActivity == null ? null : currentActivity.get();
  }

  /** What JavaScript's DeviceEventEmitter.addListener does: the listener receives every emitted event. */
  public void addDeviceEventListener(BiConsumer<String, Object> listener) {
    deviceEventListeners.add(listener);
  }

  /** Views' events: each goes to the same listeners as device events, under the event's name. */
  public EventDispatcher getEventDispatcher() {
    return event -> {
      for (BiConsumer<String, Object> listener : deviceEventListeners) {
        listener.accept(event.getEventName(), event);
      }
    };
  }

  /** The JavaScript module of that type; only the device event emitter is known here. */
  @SuppressWarnings("unchecked")
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    if (jsInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
      throw new IllegalArgumentException("no JavaScript module " + jsInterface.getName());
    }
    DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> {
      for (BiConsumer<String, Object> listener : deviceEventListeners) {
        listener.accept(eventName, data);
      }
    };
    return (T) emitter;
  }
}
