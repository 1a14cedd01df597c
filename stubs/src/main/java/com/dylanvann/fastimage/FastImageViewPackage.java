// Stand-in for a React Native library that the app registers as a package: a plug-in of the
// host engine, which cannot run on a JVM. Its view manager shows images through Glide.
package com.dylanvann.fastimage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class FastImageViewPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<Object> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.singletonList(new FastImageViewManager());
  }
}
