// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.runtime.hermes;

import com.facebook.react.runtime.JSRuntimeFactory;

/** Names the Hermes runtime; no JavaScript engine runs on a JVM. */
public class HermesInstance extends JSRuntimeFactory {
  public HermesInstance(Object hybridData) {
    super(hybridData);
  }

  public static Object initHybrid(boolean allocInOldGenBeforeTTI) {
    return allocInOldGenBeforeTTI;
  }
}
