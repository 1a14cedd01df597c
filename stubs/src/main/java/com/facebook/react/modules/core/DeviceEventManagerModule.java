// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/** Native code's way to emit events to JavaScript's DeviceEventEmitter. */
public final class DeviceEventManagerModule {
  private DeviceEventManagerModule() {
  }

  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
