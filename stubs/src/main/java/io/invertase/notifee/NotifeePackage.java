// Stand-in for a React Native library that the app registers as a package: a plug-in of the
// host engine, which cannot run on a JVM. Its module hands JavaScript's notifications to the
// library's core (stand-in too).
package io.invertase.notifee;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class NotifeePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new NotifeeApiModule(reactContext));
  }

  @Override
  public List<Object> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
