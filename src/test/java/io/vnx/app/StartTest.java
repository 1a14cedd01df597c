package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;
import com.ixrevan.msdk.plugins.reactnative.SNSMobileSdkReactNativePackage;
import com.swmansion.worklets.WorkletsPackage;

import io.invertase.firebase.app.ReactNativeFirebaseAppInitProvider;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApplicationContextHolder;
import unnamed.CorePackage;
import unnamed.DispatchingProducer;
import unnamed.NewArchitectureFlags;
import unnamed.ReactHostHolder;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void forgetHost() {
        ReactHostHolder.host = null;
    }

    @Test
    public void startLaunchesMainActivityAndBuildsTheReactHost() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(NewArchitectureFlags.enabled);
        assertTrue(DefaultNewArchitectureEntryPoint.isLoaded());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());

        ReactHostImpl host = (ReactHostImpl) app.getReactHost();
        DefaultReactHostDelegate delegate = host.getReactHostDelegate();
        assertEquals("index", delegate.getJsMainModulePath());
        assertEquals("assets://index.android.bundle", delegate.getJsBundleLoader().getSourceUrl());
        assertSame(app, host.getContext());
    }

    @Test
    public void hostIsBuiltOnceAndReused() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Object first = app.getReactHost();
        assertSame(first, app.getReactHost());
        // A second producer, as another caller would make, finds the host already built.
        assertSame(first, new DispatchingProducer(12, app).invoke());
    }

    @Test
    public void packagesKeepTheirOrder() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        List<ReactPackage> packages = ((ReactHostImpl) app.getReactHost()).getReactHostDelegate().getReactPackages();
        assertEquals(28, packages.size());
        assertTrue(packages.get(0) instanceof CorePackage);
        assertTrue(packages.get(11) instanceof SNSMobileSdkReactNativePackage);
        assertTrue(packages.get(27) instanceof WorkletsPackage);
        // The delegate may add to the list, so it is not the fixed-size list of Arrays.asList.
        packages.add(new CorePackage());
        assertEquals(29, packages.size());
    }

    @Test
    public void providerStoresTheApplicationContextOnce() {
        Context app = RuntimeEnvironment.getApplication();
        ApplicationContextHolder.applicationContext = null;
        Robolectric.setupContentProvider(ReactNativeFirebaseAppInitProvider.class);
        assertSame(app, ApplicationContextHolder.applicationContext);

        Context other = new android.content.ContextWrapper(app);
        ApplicationContextHolder.applicationContext = other;
        Robolectric.setupContentProvider(ReactNativeFirebaseAppInitProvider.class);
        assertSame(other, ApplicationContextHolder.applicationContext);
        assertNotNull(ApplicationContextHolder.applicationContext);
    }
}
