// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.defaults;

import com.facebook.react.fabric.ComponentFactory;

public final class DefaultComponentsRegistry {
  private DefaultComponentsRegistry() {
  }

  public static void register(ComponentFactory componentFactory) {
    componentFactory.registered.add("default");
  }
}
