// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class UIManagerHelper {
  private UIManagerHelper() {
  }

  /** No surface is running on a JVM, so every context counts as outside one. */
  public static int getSurfaceId(Context context) {
    return -1;
  }

  public static int getSurfaceId(View view) {
    return getSurfaceId(view.getContext());
  }

  /** The dispatcher of the React context that the view with that tag lives in. */
  public static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
    return context.getEventDispatcher();
  }
}
