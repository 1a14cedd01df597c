// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.defaults;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.runtime.JSRuntimeFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DefaultReactHostDelegate {
  private final String jsMainModulePath;
  private final JSBundleLoader jsBundleLoader;
  private final List<ReactPackage> reactPackages;
  private final JSRuntimeFactory jsRuntimeFactory;
  private final Object bindingsInstaller;
  private final Function1<Exception, Unit> exceptionHandler;

  public DefaultReactHostDelegate(String jsMainModulePath, JSBundleLoader jsBundleLoader, List<ReactPackage> reactPackages, JSRuntimeFactory jsRuntimeFactory, Object bindingsInstaller, Function1<Exception, Unit> exceptionHandler) {
    this.jsMainModulePath = jsMainModulePath;
    this.jsBundleLoader = jsBundleLoader;
    this.reactPackages = reactPackages;
    this.jsRuntimeFactory = jsRuntimeFactory;
    this.bindingsInstaller = bindingsInstaller;
    this.exceptionHandler = exceptionHandler;
  }

  public String getJsMainModulePath() {
    return jsMainModulePath;
  }

  public JSBundleLoader getJsBundleLoader() {
    return jsBundleLoader;
  }

  public List<ReactPackage> getReactPackages() {
    return reactPackages;
  }

  public JSRuntimeFactory getJsRuntimeFactory() {
    return jsRuntimeFactory;
  }

  public void handleInstanceException(Exception error) {
    exceptionHandler.invoke(error);
  }
}
