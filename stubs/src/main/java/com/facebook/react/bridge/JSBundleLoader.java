// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.bridge;

import android.content.Context;

/** Names the JavaScript bundle that the host would load; a JVM runs no JavaScript. */
public class JSBundleLoader {
  public static final Companion Companion = new Companion();

  private final String sourceUrl;

  private JSBundleLoader(String sourceUrl) {
    this.sourceUrl = sourceUrl;
  }

  public String getSourceUrl() {
    return sourceUrl;
  }

  public static final class Companion {
    public JSBundleLoader createAssetLoader(Context context, String assetUrl, boolean loadSynchronously) {
      return new JSBundleLoader(assetUrl);
    }
  }
}
