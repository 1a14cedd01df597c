// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.bridge;

/** A native module that JavaScript calls through its @ReactMethod methods. */
public abstract class BaseJavaModule implements NativeModule {
}
