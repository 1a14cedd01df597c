package com.ixrevan.msdk.plugins.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/** The React Native package through which the app's JavaScript reaches the verification SDK. */
public final class SNSMobileSdkReactNativePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new SNSMobileSdkModule(reactContext));
    }

    @Override
    public List<Object> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
