package io.vnx.app;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;

import java.io.IOException;

import unnamed.DispatchingProducer;
import unnamed.ErrorLogger;
import unnamed.LazyValue;
import unnamed.NewArchitectureFlags;
import unnamed.ReactNativeHostBase;

public final class MainApplication extends Application implements ReactApplication {

  public static final int initFlags = 0;
  public final LazyValue reactHostLazy = new LazyValue(new DispatchingProducer(12, this));

  @Override
  public final ReactNativeHostBase getReactNativeHost() {
    ReactApplication.super.getReactNativeHost();
    return null;
  }

  @Override
  public final ReactHost getReactHost() {
    return (ReactHost) this.reactHostLazy.getValue();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    OpenSourceMergedSoMapping mPackages;
    try {
      mPackages = OpenSourceMergedSoMapping.INSTANCE;
      boolean soLoaderFlag = SoLoader.isInitialized();
      // Registers the merged .so mapping before SoLoader is initialized.
      synchronized (SoLoader.class) {
        SoLoader.setExternalSoMapping(mPackages);
      }
      SoLoader.init(this, 0);
    } catch (IOException e) {
      ErrorLogger.handleException(e);
      return;
    }
    DefaultNewArchitectureEntryPoint.load();
    NewArchitectureFlags.enabled = true;
  }
}
