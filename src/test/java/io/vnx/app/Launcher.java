package io.vnx.app;

import org.robolectric.RuntimeEnvironment;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: Robolectric hosts the program as Android would start it (the application and
 * its provider from the manifest, then the launcher activity), and this prints what it reached.
 */
public final class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Start {
        @Test
        public void start() {
            MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("activity: " + activity.getClass().getName() + " (" + activity.getLifecycle().getCurrentState() + ")");
            ReactHostImpl host = (ReactHostImpl) app.getReactHost();
            DefaultReactHostDelegate delegate = host.getReactHostDelegate();
            System.out.println("react host: module " + delegate.getJsMainModulePath() + ", bundle " + delegate.getJsBundleLoader().getSourceUrl());
            int i = 0;
            for (ReactPackage reactPackage : delegate.getReactPackages()) {
                System.out.println("  package " + (i++) + ": " + describe(reactPackage));
            }
        }

        private static String describe(ReactPackage reactPackage) {
            String name = reactPackage.getClass().getName();
            try {
                return name + "(" + reactPackage.getClass().getField("kind").get(reactPackage) + ")";
            } catch (ReflectiveOperationException e) {
                return name;
            }
        }
    }
}
