// Stand-in for a React Native library that the app registers as a package: a plug-in of the
// host engine, which cannot run on a JVM. It adds no modules or views of its own here.
package com.horcrux.svg;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class SvgPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<Object> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
