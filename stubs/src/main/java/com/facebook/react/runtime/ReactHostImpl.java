// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.fabric.ComponentFactory;

/** Holds what the app hands the host; loading the bundle and its packages' modules is the engine's part. */
public class ReactHostImpl implements ReactHost {
  private final Context context;
  private final DefaultReactHostDelegate delegate;
  private final ComponentFactory componentFactory;
  private final boolean allowPackagerServerAccess;
  private final boolean useDevSupport;
  private ReactApplicationContext reactContext;
  private final java.util.Map<String, NativeModule> nativeModules = new java.util.LinkedHashMap<>();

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

  /** The React context, made on first use with every package's native modules, as the engine does at start. */
  public synchronized ReactApplicationContext getCurrentReactContext() {
    if (reactContext == null) {
      reactContext = new ReactApplicationContext(context.getApplicationContext());
      for (ReactPackage reactPackage : delegate.getReactPackages()) {
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
          nativeModules.put(module.getName(), module);
        }
      }
    }
    return reactContext;
  }

  /** The native module that JavaScript reaches as NativeModules[name], or null. */
  public synchronized NativeModule getNativeModule(String name) {
    getCurrentReactContext();
    return nativeModules.get(name);
  }

  /** Called when a React activity comes to the front: it becomes the context's current activity. */
  public void onHostResume(Activity activity) {
    getCurrentReactContext().onHostResume(activity);
  }
}
