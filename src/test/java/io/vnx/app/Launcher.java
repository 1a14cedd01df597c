package io.vnx.app;

import android.content.Intent;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.internal.core.data.network.NetworkModule;
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep;
import com.ixrevan.sns.internal.features.presentation.main.MainNavigator;
import com.ixrevan.sns.internal.features.presentation.main.MissingStepFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import androidx.fragment.app.Fragment;

import backend.LocalBackend;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command: Robolectric hosts the program as Android would start it (the application and
 * its provider from the manifest, then the launcher activity), and this prints what it reached.
 * With `--steps A,B` (idDocSetType names) or `--token T` it then does the JavaScript's part of
 * starting verification against the backend stand-in and prints what the SDK does.
 */
public final class Launcher {
    /** The arguments go through a system property: Robolectric loads the test class anew in its sandbox. */
    private static final String ARGS_PROPERTY = "vnx.launcher.args";

    public static void main(String[] args) {
        System.setProperty(ARGS_PROPERTY, String.join("\n", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Start {
        @Test
        public void start() throws Exception {
            String joined = System.getProperty(ARGS_PROPERTY, "");
            String[] args = joined.isEmpty() ? new String[0] : joined.split("\n");
            List<String> steps = null;
            String token = null;
            for (int i = 0; i + 1 < args.length; i += 2) {
                if (args[i].equals("--steps")) {
                    steps = Arrays.asList(args[i + 1].split(","));
                } else if (args[i].equals("--token")) {
                    token = args[i + 1];
                } else {
                    throw new IllegalArgumentException("unknown argument " + args[i] + " (use --steps A,B or --token T)");
                }
            }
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
            if (steps != null || token != null) {
                verify(app, steps, token);
            }
        }

        private static void verify(MainApplication app, List<String> steps, String token) throws Exception {
            LocalBackend backend = LocalBackend.start();
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl());
            try {
                System.out.println("backend stand-in: " + backend.baseUrl());
                if (token == null) {
                    token = JavaScriptSide.createApplicant(backend.baseUrl(), steps);
                    System.out.println("JS: token for an applicant with steps " + steps);
                } else {
                    System.out.println("JS: made-up token " + token);
                }
                JavaScriptSide js = new JavaScriptSide(app);
                System.out.println("JS: SNSMobileSdkModule.launch(token, {locale: en, debug: true})");
                js.launch(token);
                Intent intent = JavaScriptSide.nextStartedActivity();
                if (intent == null) {
                    System.out.println("SDK activity: not started; JS promise rejected: " + js.rejection);
                    return;
                }
                System.out.println("SDK activity opening: " + intent.getComponent().getClassName());
                ActivityController<SNSAppActivity> controller = Robolectric.buildActivity(SNSAppActivity.class, intent).setup();
                SNSAppActivity sdk = controller.get();
                JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != null);
                MainNavigator navigator = sdk.getMainViewModel().getNavigator();
                if (!js.settled()) {
                    System.out.println("SDK state: " + SNSMobileSDK.getState());
                    System.out.println("navigator received " + navigator.getSteps().size() + " steps:");
                    for (SdkNavigationStep step : navigator.getSteps()) {
                        System.out.println("  " + navigator.typeOf(step) + " (" + step.data.status + ")");
                    }
                    Fragment screen = sdk.getCurrentScreen();
                    String type = navigator.typeOf(navigator.getCurrentStep());
                    if (screen instanceof MissingStepFragment) {
                        System.out.println("screen: " + type + " - its screen is not in this build yet");
                    } else {
                        System.out.println("screen: " + type + " - " + screen.getClass().getName());
                    }
                    System.out.println("user closes the SDK (back)");
                    sdk.onBackPressed();
                    JavaScriptSide.runUntil(js::settled);
                }
                for (String event : js.events) {
                    System.out.println("JS event: " + event);
                }
                System.out.println("SDK activity finishing: " + sdk.isFinishing());
                System.out.println("JS promise resolved: " + js.result);
            } finally {
                backend.stop();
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
