// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;

/** Records its setup; a JVM loads none of React Native's native libraries. */
public final class SoLoader {
  private static ExternalSoMapping externalSoMapping;
  private static Context context;

  private SoLoader() {
  }

  public static synchronized void setExternalSoMapping(ExternalSoMapping mapping) {
    externalSoMapping = mapping;
  }

  public static synchronized ExternalSoMapping getExternalSoMapping() {
    return externalSoMapping;
  }

  public static synchronized boolean isInitialized() {
    return context != null;
  }

  public static synchronized void init(Context appContext, int flags) throws IOException {
    context = appContext;
  }
}
