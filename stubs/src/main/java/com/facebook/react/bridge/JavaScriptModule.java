// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.bridge;

/** A JavaScript-side module that native code calls. */
public interface JavaScriptModule {
}
