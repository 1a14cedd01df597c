// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.runtime;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.fabric.ComponentFactory;

/** Holds what the app hands the host; loading the bundle and its packages' modules is the engine's part. */
public class ReactHostImpl implements ReactHost {
  private final Context context;
  private final DefaultReactHostDelegate delegate;
  private final ComponentFactory componentFactory;
  private final boolean allowPackagerServerAccess;
  private final boolean useDevSupport;

  public ReactHostImpl(Context context, DefaultReactHostDelegate delegate, ComponentFactory componentFactory, boolean allowPackagerServerAccess, boolean useDevSupport) {
    this.context = context;
    this.delegate = delegate;
    this.componentFactory = componentFactory;
    this.allowPackagerServerAccess = allowPackagerServerAccess;
    this.useDevSupport = useDevSupport;
  }

  public Context getContext() {
    return context;
  }

  public DefaultReactHostDelegate getReactHostDelegate() {
    return delegate;
  }

  public ComponentFactory getComponentFactory() {
    return componentFactory;
  }
}
