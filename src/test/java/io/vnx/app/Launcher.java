package io.vnx.app;

import android.content.Intent;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.internal.core.data.network.NetworkModule;
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep;
import com.ixrevan.sns.internal.features.presentation.intro.IntroScreen;
import com.ixrevan.sns.internal.features.presentation.main.MainNavigator;
import com.ixrevan.sns.internal.features.presentation.main.MissingStepFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.verification2.code.VerificationCodeFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.email.EmailFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.status.VerificationResultFragment;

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
 * starting verification against the backend stand-in and prints what the SDK does. With `--phone N`
 * and/or `--email E` it then does the user's part of the phone and email steps (types the number or
 * address, presses Continue, reads the code that the stand-in sent, types it); `--code C` types C
 * first, as a wrong code. `--instructions A` has the configuration show step A's instructions
 * screen first; the user reads it and presses Continue. `--field name=value` (repeated) fills the applicant
 * data step's fields and presses Submit, `--answer question=value` answers the questionnaire step (FormUser).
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
            User user = new User();
            FormUser forms = new FormUser();
            for (int i = 0; i + 1 < args.length; i += 2) {
                if (args[i].equals("--steps")) {
                    steps = Arrays.asList(args[i + 1].split(","));
                } else if (args[i].equals("--token")) {
                    token = args[i + 1];
                } else if (args[i].equals("--phone")) {
                    user.phone = args[i + 1];
                } else if (args[i].equals("--email")) {
                    user.email = args[i + 1];
                } else if (args[i].equals("--code")) {
                    user.wrongCode = args[i + 1];
                } else if (args[i].equals("--field")) {
                    String[] field = args[i + 1].split("=", 2);
                    forms.fields.put(field[0], field.length > 1 ? field[1] : "");
                } else if (args[i].equals("--answer")) {
                    String[] answer = args[i + 1].split("=", 2);
                    forms.answers.put(answer[0], answer.length > 1 ? answer[1] : "");
                } else if (args[i].equals("--instructions")) {
                    user.instructions = Arrays.asList(args[i + 1].split(","));
                } else {
                    throw new IllegalArgumentException("unknown argument " + args[i] + " (use --steps A,B [--instructions A] [--phone N] [--email E] [--code C] [--field name=value ...] [--answer question=value ...] or --token T)");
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
                verify(app, steps, token, user, forms);
            }
        }

        private static void verify(MainApplication app, List<String> steps, String token, User user, FormUser forms) throws Exception {
            LocalBackend backend = LocalBackend.start();
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl());
            try {
                System.out.println("backend stand-in: " + backend.baseUrl());
                if (token == null) {
                    JsonObject applicant = JavaScriptSide.createApplicant(backend.baseUrl(), steps, null, user.instructions, FormUser.setUp(steps));
                    token = applicant.get("token").getAsString();
                    user.applicantId = applicant.get("applicantId").getAsString();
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
                    user.backendUrl = backend.baseUrl();
                    forms.backendUrl = backend.baseUrl();
                    forms.token = token;
                    while (!js.settled() && (user.doesStep(sdk, navigator, js) || forms.doesStep(sdk, navigator, js))) {
                        if (!js.settled()) {
                            String next = navigator.typeOf(navigator.getCurrentStep());
                            System.out.println("navigator: next step " + next + " - " + sdk.getCurrentScreen().getClass().getName());
                        } else {
                            System.out.println("navigator: no step left; the applicant is submitted for review and the SDK finishes");
                        }
                    }
                    if (!js.settled()) {
                        System.out.println("user closes the SDK (back)");
                        sdk.onBackPressed();
                        JavaScriptSide.runUntil(js::settled);
                    }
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

        /** The user's part of the phone and email steps: what they type, and what they see. */
        private static final class User {
            String phone;
            String email;
            String wrongCode;
            List<String> instructions;
            String applicantId;
            String backendUrl;

            /**
             * Does the step on show when it is the phone or email step and there is input for it;
             * returns false when there is nothing to do. Returns once the navigator has moved on.
             */
            boolean doesStep(SNSAppActivity sdk, MainNavigator navigator, JavaScriptSide js) throws Exception {
                Fragment step = sdk.getCurrentScreen();
                String type = navigator.getCurrentStep() == null ? "" : navigator.typeOf(navigator.getCurrentStep());
                SdkUser screens = new SdkUser(sdk);
                Fragment input;
                int field;
                String value;
                if (step instanceof VerificationStepHostFragment && instructions != null && instructions.contains(type)) {
                    IntroScreen intro = screens.waitFor(IntroScreen.class);
                    JavaScriptSide.runUntil(() -> SdkUser.text(intro, R.id.sns_title).length() > 0);
                    System.out.println(type + ": instructions (" + intro.getClass().getSimpleName() + "): "
                            + SdkUser.text(intro, R.id.sns_title) + " - " + SdkUser.text(intro, R.id.sns_subtitle));
                    System.out.println("  user presses \"" + SdkUser.text(intro, R.id.sns_primary_button) + "\"");
                    SdkUser.press(intro, R.id.sns_primary_button);
                }
                if (step instanceof VerificationStepHostFragment && type.equals("PHONE_VERIFICATION") && phone != null) {
                    input = screens.waitFor(PhoneVerificationFragment.class);
                    field = R.id.sns_phone_id;
                    value = phone;
                } else if (step instanceof VerificationStepHostFragment && type.equals("EMAIL_VERIFICATION") && email != null) {
                    input = screens.waitFor(EmailFragment.class);
                    field = R.id.sns_email_id;
                    value = email;
                } else {
                    return false;
                }
                Fragment shown = input;
                JavaScriptSide.runUntil(() -> SdkUser.text(shown, R.id.sns_title).length() > 0);
                System.out.println(type + ": " + input.getClass().getSimpleName());
                SdkUser.type(input, field, value);
                JavaScriptSide.runUntil(() -> true);
                System.out.println("  user types " + value + "; the field shows " + SdkUser.text(input, field));
                System.out.println("  user presses \"" + SdkUser.text(input, R.id.sns_primary_button) + "\"");
                SdkUser.press(input, R.id.sns_primary_button);
                JavaScriptSide.runUntil(() -> screens.screen() != input);
                if (!(screens.screen() instanceof VerificationCodeFragment)) {
                    TextInputLayout address = input.getView().findViewById(R.id.sns_email);
                    System.out.println("  not sent; the screen shows: " + (address != null && address.getError() != null ? address.getError() : "no error"));
                    return false;
                }
                VerificationCodeFragment code = (VerificationCodeFragment) screens.screen();
                JavaScriptSide.runUntil(() -> SdkUser.text(code, R.id.sns_subtitle).length() > 0);
                System.out.println("  code screen: " + SdkUser.text(code, R.id.sns_subtitle));
                if (wrongCode != null) {
                    System.out.println("  user types the code " + wrongCode);
                    SdkUser.type(code, R.id.sns_pin_code, wrongCode);
                    JavaScriptSide.runUntil(() -> SdkUser.text(code, R.id.sns_otp_error).length() > 0);
                    System.out.println("  code screen shows: " + SdkUser.text(code, R.id.sns_otp_error));
                    JavaScriptSide.runUntil(() -> SdkUser.text(code, R.id.sns_pin_code).length() == 0);
                }
                JsonObject sent = JavaScriptSide.lastCode(backendUrl, applicantId);
                System.out.println("  " + (sent.get("channel").getAsString().equals("phone") ? "text message" : "email") + " to "
                        + sent.get("target").getAsString() + ": code " + sent.get("code").getAsString());
                System.out.println("  user types the code " + sent.get("code").getAsString());
                SdkUser.type(code, R.id.sns_pin_code, sent.get("code").getAsString());
                VerificationResultFragment status = screens.waitFor(VerificationResultFragment.class);
                JavaScriptSide.runUntil(() -> SdkUser.text(status, R.id.sns_status_comment).length() > 0);
                System.out.println("  status screen: " + SdkUser.text(status, R.id.sns_status_comment) + " ("
                        + ((SNSImageView) status.getView().findViewById(R.id.sns_status_icon)).getStepState() + ")");
                JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != step);
                System.out.println("  step done: " + type + (js.events.stream().anyMatch(e -> e.contains("StepCompleted") && e.contains(type)) ? " (event StepCompleted)" : ""));
                return true;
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
