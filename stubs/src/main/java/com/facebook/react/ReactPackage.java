// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public interface ReactPackage {
  List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

  List<Object> createViewManagers(ReactApplicationContext reactContext);
}
