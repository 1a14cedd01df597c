// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.bridge;

/** Makes the objects that native code hands to JavaScript. */
public final class Arguments {
  private Arguments() {
  }

  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }
}
