package io.vnx.app;

import android.content.Intent;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.pincode.SNSPinView;
import com.ixrevan.sns.internal.core.data.network.NetworkModule;
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep;
import com.ixrevan.sns.internal.features.presentation.consent.AgreementSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.error.ErrorController;
import com.ixrevan.sns.internal.features.presentation.intro.IntroScreen;
import com.ixrevan.sns.internal.features.presentation.main.MainNavigator;
import com.ixrevan.sns.internal.features.presentation.main.MissingStepFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.SelectorFragment;
import com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;
import com.ixrevan.sns.internal.features.presentation.support.SupportFragment;
import com.ixrevan.sns.internal.features.presentation.poa.ProofOfAddressFragment;
import com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewFragment;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycStoreOwner;
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.DocCaptureFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.code.VerificationCodeFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.email.EmailFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.status.VerificationResultFragment;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.EnterPhoneFragment;
import com.ixrevan.sns.internal.features.presentation.videoident.service.SNSVideoChatService;
import com.ixrevan.sns.internal.features.presentation.videoident.service.SNSVideoChatServiceLauncher;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The start command: Robolectric hosts the program as Android would start it (the application and
 * its provider from the manifest, then the launcher activity), and this prints what it reached.
 * With `--steps A,B` (idDocSetType names) or `--token T` it then does the JavaScript's part of
 * starting verification against the backend stand-in and prints what the SDK does. With `--phone N`
 * and/or `--email E` it then does the user's part of the phone and email steps (types the number or
 * address, presses Continue, reads the code that the stand-in sent, types it); `--code C` types C
 * first, as a wrong code. `--instructions A` has the configuration show step A's instructions
 * screen first; the user reads it and presses Continue. `--consent` has the applicant agree first
 * (the user picks a country, taps the terms links, accepts). `--restricted CODE [--lift]` gives the
 * applicant a restriction (lifted before the user presses Reload with `--lift`); `--fail CALL` has
 * the backend fail CALL once (the error screen, and the user's retry); `--support` opens support
 * on the first step's screen and copies the id; `--review STATUS` sets the applicant's review
 * status (without --steps: an applicant with no steps). When no step is left the status screen shows, and the user closes the SDK from it. `--field name=value`
 * (repeated) fills the applicant data step's fields and presses Submit, `--answer question=value`
 * answers the questionnaire step, `--exit-survey REASON` answers the exit survey on closing (FormUser).
 * `--video-ident --phone N` gives N on the video ident step and follows its call's service.
 * `--country C --doc-type T` chooses country C and document type T in the document selector that the
 * identity step's screen opens (SelectorUser); `--file F` (front, then back; after a page refused, the next try) adds its pages from the
 * gallery and uploads them. `--mrz N,BIRTH,EXPIRY` gives the document a chip (the stand-in holding that MRZ) that the
 * backend asks to be read after the page: the user starts the chip screen and holds the passport to the phone
 * (`--mrz-wrong`: the backend read another document number from the page; access is refused; `--nfc-off`: NFC is
 * off until the user switches it on from the chip screen's dialog; `--kinegram` instead of `--mrz`: the backend's
 * chip settings name the Kinegram reader, whose licence its server refuses) (ChipUser);
 * `--image F` (front, then back; also the selfie's) takes them with the camera
 * (`--gallery`: picks them from the gallery instead), `--retake` presses the preview's Retake once;
 * `--video F` asks for a video selfie on the SELFIE step and records F (VideoSelfieUser); `--with-document`
 * makes the SELFIE step ask for a selfie with the identity document (its camera takes the `--image`).
 * `--sumsubid` (an applicant who verified PHONE_VERIFICATION and IDENTITY; review completed) taps the status
 * screen's banner and goes through the reusable identity: `--consent` ticks its consent, `--field answer=A`,
 * `--field documents=T1,T2` (titles) and `--field email=E` fill its pages (SumsubIdUser).
 * `--location LAT,LON` has the proof-of-address step taken by location (the device's fix; `--field`
 * edits the address found; `--place LAT,LON,COUNTRY,TOWN,STREET,POSTCODE`, repeated: the places the backend
 * knows instead of GeoUser.PLACE), `--deny-location` has the user deny the permission (the settings dialog),
 * `--vpn` the connection go through a VPN; with `--file` the user uploads a document instead where the
 * geo screen offers it (GeoUser).
 * `--file F` (repeated) picks F from the gallery as a page of the proof of address, the selfie (SELFIE) or a photo of the
 * bank card (PAYMENT_METHODS); `--bank-card ONE|TWO|SOME|none` sets how many photos the bank card
 * takes (none: no payment method is offered). On the eKYC step (E_KYC)
 * `--country C --source ID` with `--field`s picks the country and the data source, fills the fields, presses Continue
 * and types the code the source sent (`--code C` first), or, with `--oauth` for a source confirmed by OAuth, signs in on the
 * provider's page and comes back, or, with `--eid-pin P` for an eID source, types P (five digits: a transport PIN, then a new PIN) on the eID card's screen (`--card-pin`: the
 * card's PIN, P by default; `--card-blocked`: no PIN attempt left, the user types the PUK `--puk P`, the card's after a wrong one); `--skip` presses Skip, which the configuration then allows (EkycUser).
 * On the identity step `--country C --ekyc-source ID` picks the eKYC source ID in the document selector, then does
 * the eKYC screen as above.
 * On the e-signature step (E_SIGN) the `--field`s fill the signer's data, the user accepts the agreement, opens a
 * document, ticks every agreement and types the code the stand-in sent (`--code C` first) (ESignUser).
 */
public final class Launcher {
    /** The arguments go through a system property: Robolectric loads the test class anew in its sandbox. */
    private static final String ARGS_PROPERTY = "vnx.launcher.args";

    public static void main(String[] args) {
        System.setProperty(ARGS_PROPERTY, String.join("\n", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            // A mistake in the run's own arguments or set-up, which the launcher tells, by its message; anything else by its trace.
            boolean told = failure.getException() instanceof IllegalArgumentException
                    && failure.getException().getStackTrace()[0].getClassName().startsWith(Launcher.class.getName());
            System.out.println("failed: " + (told ? failure.getMessage() : failure.getTrace()));
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @org.robolectric.annotation.Config(shadows = ChipUser.ChipTag.class)
    public static final class Start {
        @Test
        public void start() throws Exception {
            String joined = System.getProperty(ARGS_PROPERTY, "");
            String[] args = joined.isEmpty() ? new String[0] : joined.split("\n");
            LibraryJobs jobs = new LibraryJobs(args);
            CameraJobs cameraJobs = new CameraJobs(jobs.otherArguments);
            args = cameraJobs.otherArguments;
            LivenessUser liveness = new LivenessUser(args);
            args = liveness.otherArguments;
            List<String> steps = null;
            String token = null;
            User user = new User();
            FormUser forms = new FormUser();
            GeoUser geo = new GeoUser();
            EkycUser ekyc = new EkycUser();
            ekyc.fields = forms.fields;
            SumsubIdUser sumsubId = null;
            CameraPages.camera = CameraPages.gallery = false;
            CameraPages.retakes = 0;
            CameraPages.video = null;
            for (int i = 0; i < args.length; i += 2) {
                if (args[i].equals("--lift")) {
                    user.lift = true;
                    i--;
                } else if (args[i].equals("--consent")) {
                    user.setUp.add("agreements", new Gson().toJsonTree(List.of("GBR", "USA")));
                    i--;
                } else if (args[i].equals("--sumsubid")) {
                    sumsubId = new SumsubIdUser();
                    i--;
                } else if (args[i].equals("--support")) {
                    user.support = true;
                    i--;
                } else if (args[i].equals("--video-ident")) {
                    steps = steps == null ? List.of("VIDEO_IDENT") : steps;
                    i--;
                } else if (args[i].equals("--deny-location")) {
                    geo.denies = true;
                    i--;
                } else if (args[i].equals("--vpn")) {
                    user.setUp.addProperty("vpn", true);
                    i--;
                } else if (i + 1 < args.length && args[i].equals("--location")) {
                    String[] location = args[i + 1].split(",");
                    geo.location = new double[] {Double.parseDouble(location[0]), Double.parseDouble(location[1])};
                } else if (args[i].equals("--skip")) {
                    ekyc.skip = true;
                    i--;
                } else if (args[i].equals("--eid-pin")) {
                    ekyc.eidPin = args[i + 1];
                } else if (args[i].equals("--card-pin")) {
                    ekyc.cardPin = args[i + 1];
                } else if (args[i].equals("--card-blocked")) {
                    ekyc.cardBlocked = true;
                    i--;
                } else if (args[i].equals("--puk")) {
                    ekyc.puk = args[i + 1];
                } else if (args[i].equals("--oauth")) {
                    ekyc.oauth = true;
                    i--;
                } else if (args[i].equals("--nfc-off") || args[i].equals("--kinegram")) {
                    user.chip.nfcOff |= args[i].equals("--nfc-off");
                    user.chip.kinegram |= args[i].equals("--kinegram");
                    i--;
                } else if (args[i].equals("--mrz-wrong")) {
                    user.chip.wrong = true;
                    i--;
                } else if (args[i].equals("--mrz") && i + 1 < args.length) {
                    user.chip.mrz = args[i + 1].split(",");
                } else if (args[i].equals("--old-poa")) {
                    user.oldPoa = true;
                    i--;
                } else if (args[i].equals("--gallery") || args[i].equals("--retake")) {
                    // The --image pages picked from the gallery instead; the preview's Retake pressed once.
                    CameraPages.gallery |= args[i].equals("--gallery");
                    CameraPages.retakes += args[i].equals("--retake") ? 1 : 0;
                    i--;
                } else if (args[i].equals("--with-document")) {
                    // The SELFIE step asks for a selfie with the identity document.
                    user.setUp.addProperty("selfieWithDocument", true);
                    i--;
                } else if (i + 1 >= args.length) {
                    throw new IllegalArgumentException("no value for " + args[i]);
                } else if (args[i].equals("--image")) {
                    CameraPages.camera = true;
                    user.files.add(CameraPages.file(args[i + 1]));
                } else if (args[i].equals("--video")) {
                    CameraPages.video = CameraPages.file(args[i + 1]);
                    user.setUp.addProperty("videoSelfie", true);
                } else if (args[i].equals("--file")) {
                    if (!new java.io.File(args[i + 1]).isFile()) {
                        throw new IllegalArgumentException("no such file: " + args[i + 1] + " (paths are from the project's root)");
                    }
                    user.files.add(new java.io.File(args[i + 1]));
                } else if (args[i].equals("--steps")) {
                    steps = args[i + 1].isEmpty() ? List.of() : Arrays.asList(args[i + 1].split(","));
                } else if (args[i].equals("--restricted")) {
                    JsonObject restriction = new JsonObject();
                    restriction.addProperty("code", args[i + 1]);
                    restriction.addProperty("reloadAvailable", true);
                    user.setUp.add("restriction", restriction);
                } else if (args[i].equals("--fail")) {
                    user.setUp.add("fail", new Gson().toJsonTree(List.of(args[i + 1])));
                } else if (args[i].equals("--review")) {
                    user.setUp.addProperty("reviewStatus", args[i + 1]);
                } else if (args[i].equals("--token")) {
                    token = args[i + 1];
                } else if (args[i].equals("--phone")) {
                    user.phone = args[i + 1];
                } else if (args[i].equals("--email")) {
                    user.email = args[i + 1];
                } else if (args[i].equals("--country")) {
                    user.country = args[i + 1];
                } else if (args[i].equals("--doc-type")) {
                    user.docType = args[i + 1];
                } else if (args[i].equals("--code")) {
                    user.wrongCode = args[i + 1];
                } else if (args[i].equals("--place")) {
                    geo.places.add(args[i + 1]);
                } else if (args[i].equals("--field")) {
                    String[] field = args[i + 1].split("=", 2);
                    forms.fields.put(field[0], field.length > 1 ? field[1] : "");
                } else if (args[i].equals("--answer")) {
                    String[] answer = args[i + 1].split("=", 2);
                    forms.answers.put(answer[0], answer.length > 1 ? answer[1] : "");
                } else if (args[i].equals("--exit-survey")) {
                    forms.exitSurvey = args[i + 1];
                    user.setUp.add("exitSurvey", new Gson().fromJson(FormUser.EXIT_SURVEY, com.google.gson.JsonArray.class));
                } else if (args[i].equals("--bank-card")) {
                    user.setUp.add("paymentMethods", new Gson().fromJson(args[i + 1].equals("none") ? "{}"
                            : "{\"bankCard\":{\"enabled\":true,\"details\":\"" + args[i + 1] + "\"}}", JsonObject.class));
                } else if (args[i].equals("--source")) {
                    ekyc.source = args[i + 1];
                } else if (args[i].equals("--ekyc-source")) {
                    // The identity step's selector offers the source beside the document types; the user picks it.
                    user.docType = ekyc.source = args[i + 1];
                    ekyc.step = "IDENTITY";
                } else if (args[i].equals("--instructions")) {
                    user.instructions = Arrays.asList(args[i + 1].split(","));
                } else {
                    throw new IllegalArgumentException("unknown argument " + args[i] + " (use --steps A,B [--instructions A] [--phone N] [--email E] [--code C] [--country C --doc-type T [--file F] [--file F] [--mrz N,BIRTH,EXPIRY [--mrz-wrong] | --kinegram] [--nfc-off]] [--country C --ekyc-source ID [--field name=value ...] [--code C]] [--image F [--image F] [--gallery] [--retake] [--with-document]] [--video F [--retake]] [--file F] [--old-poa] [--bank-card ONE|TWO|none] [--consent] [--restricted CODE [--lift]] [--fail CALL] [--support] [--review STATUS] [--sumsubid [--consent] [--field answer|email|documents=...]] [--field name=value ...] [--answer question=value ...] [--exit-survey REASON] [--video-ident --phone N] [--location LAT,LON [--place LAT,LON,COUNTRY,TOWN,STREET,POSTCODE ...]] [--deny-location] [--vpn] [--country C --source ID [--oauth] [--eid-pin P [--card-pin P] [--card-blocked --puk P]] | --skip] or --token T)");
                }
            }
            if (sumsubId != null) {
                // The applicant has verified these steps already; its review is done unless --review says otherwise.
                sumsubId.consent = user.setUp.remove("agreements") != null;
                sumsubId.answer = forms.fields.getOrDefault("answer", "");
                sumsubId.email = forms.fields.getOrDefault("email", "");
                sumsubId.documents = Arrays.asList(forms.fields.getOrDefault("documents", "").split(","));
                user.setUp.add("verified", new Gson().toJsonTree(List.of("PHONE_VERIFICATION", "IDENTITY")));
                if (!user.setUp.has("reviewStatus")) {
                    user.setUp.addProperty("reviewStatus", "completed");
                }
                user.sumsubId = sumsubId;
            }
            MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            user.liveness = liveness;
            liveness.setUp(user.setUp, app);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("activity: " + activity.getClass().getName() + " (" + activity.getLifecycle().getCurrentState() + ")");
            ReactHostImpl host = (ReactHostImpl) app.getReactHost();
            DefaultReactHostDelegate delegate = host.getReactHostDelegate();
            System.out.println("react host: module " + delegate.getJsMainModulePath() + ", bundle " + delegate.getJsBundleLoader().getSourceUrl());
            int i = 0;
            for (ReactPackage reactPackage : delegate.getReactPackages()) {
                System.out.println("  package " + (i++) + ": " + describe(reactPackage));
            }
            if (steps == null && user.setUp.has("reviewStatus")) {
                steps = List.of();
            }
            if (steps != null || token != null) {
                verify(app, steps, token, user, forms, geo, ekyc);
            }
            jobs.run(app, activity);
            cameraJobs.run(app);
        }

        private static void verify(MainApplication app, List<String> steps, String token, User user, FormUser forms, GeoUser geo, EkycUser ekyc) throws Exception {
            LocalBackend backend = LocalBackend.start();
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl());
            try {
                System.out.println("backend stand-in: " + backend.baseUrl());
                if (token == null) {
                    JsonObject body = user.setUp;
                    body.add("steps", new Gson().toJsonTree(steps));
                    if (user.instructions != null) {
                        body.add("instructions", new Gson().toJsonTree(user.instructions));
                    }
                    if (user.oldPoa) {
                        body.add("featureFlags", new Gson().toJsonTree(java.util.Map.of("oldPoa", true)));
                    }
                    FormUser.setUp(steps).entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
                    if (geo.location != null || geo.denies) {
                        GeoUser.setUp(body, geo.places);
                    }
                    if (user.chip.asked()) {
                        body.add("mrtd", user.chip.setUp());
                    }
                    if (steps.contains("E_SIGN")) {
                        body.add("esign", ESignUser.setUp());
                        body.add("profile", new Gson().fromJson(ESignUser.PROFILE, JsonObject.class));
                        body.addProperty("resendAfterSeconds", 2);
                    }
                    if (steps.contains(ekyc.step)) {
                        body.add("ekyc", EkycUser.setUp(ekyc.skip));
                        body.addProperty("resendAfterSeconds", 2);
                    }
                    JsonObject applicant = JavaScriptSide.createApplicant(backend.baseUrl(), body);
                    if (!applicant.has("token")) {
                        throw new IllegalArgumentException("the backend refuses the set-up: " + applicant.get("description").getAsString());
                    }
                    token = applicant.get("token").getAsString();
                    user.applicantId = applicant.get("applicantId").getAsString();
                    user.token = token;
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
                user.backendUrl = backend.baseUrl();
                user.throughScreensThatAreNoStep(sdk, js);
                if (!js.settled() && navigator.getCurrentStep() != null) {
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
                    forms.backendUrl = backend.baseUrl();
                    forms.token = token;
                    geo.backendUrl = backend.baseUrl();
                    geo.token = token;
                    geo.fields = forms.fields;
                    geo.controller = controller;
                    geo.uploadsInstead = !user.files.isEmpty();
                    ekyc.backendUrl = backend.baseUrl();
                    ekyc.token = token;
                    ekyc.applicantId = user.applicantId;
                    ekyc.wrongCode = user.wrongCode;
                    ekyc.country = user.country;
                    ekyc.controller = controller;
                    ESignUser esign = new ESignUser();
                    esign.fields = forms.fields;
                    esign.wrongCode = user.wrongCode;
                    esign.backendUrl = backend.baseUrl();
                    esign.token = token;
                    esign.applicantId = user.applicantId;
                    if (user.support) {
                        user.asksForSupport(sdk);
                    }
                    while (!js.settled() && (user.doesStep(sdk, navigator, js) || forms.doesStep(sdk, navigator, js) || geo.doesStep(sdk, js) || ekyc.doesStep(sdk, js) || user.liveness.doesStep(sdk, js) || esign.doesStep(sdk, js))) {
                        JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() instanceof StatusScreen || navigator.getCurrentStep() != null);
                        if (!js.settled() && navigator.getCurrentStep() != null) {
                            String next = navigator.typeOf(navigator.getCurrentStep());
                            System.out.println("navigator: next step " + next + " - " + sdk.getCurrentScreen().getClass().getName());
                        }
                    }
                }
                if (!js.settled() && sdk.getCurrentScreen() instanceof StatusScreen) {
                    user.closesFromTheStatus(sdk, js);
                } else if (!js.settled()) {
                    System.out.println("user closes the SDK (back)");
                    sdk.onBackPressed();
                    forms.answersExitSurvey(sdk, js);
                    user.throughScreensThatAreNoStep(sdk, js);
                    JavaScriptSide.runUntil(js::settled);
                }
                java.io.File remoteLog = new java.io.File(sdk.getCacheDir(), "sns_logs/sdk.log");
                if (remoteLog.exists()) {
                    System.out.println("SDK remote log (cache/sns_logs/sdk.log): " + String.join(" / ", java.nio.file.Files.readAllLines(remoteLog.toPath())));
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
            /** The identity document's country (alpha-3) and type that the user chooses in the document selector. */
            String country;
            String docType;
            List<String> instructions;
            String applicantId;
            String backendUrl;
            boolean lift;
            boolean support;
            SumsubIdUser sumsubId;
            /** The passport's chip (--mrz, --mrz-wrong). */
            final ChipUser chip = new ChipUser();
            String token;
            LivenessUser liveness;
            /** The set-up call's options besides the steps. */
            final JsonObject setUp = new JsonObject();

            /** Waits until the SDK's screen on show is not [shown] (or the SDK ended). */
            private static void waitForNext(SNSAppActivity sdk, JavaScriptSide js, Fragment shown) {
                JavaScriptSide.runUntil(() -> js.settled() || (sdk.getCurrentScreen() != shown && sdk.getCurrentScreen() != null
                        && sdk.getCurrentScreen().getView() != null));
            }

            private static String describe(Fragment screen) {
                return screen == null ? "nothing" : screen.getClass().getSimpleName();
            }

            /**
             * The screens before a step that are no step: the error screen (the user presses its
             * button) and the restrictions screen (lifted first with --lift; the user presses its
             * button, and back when the restriction stays).
             */
            void throughScreensThatAreNoStep(SNSAppActivity sdk, JavaScriptSide js) throws Exception {
                while (!js.settled()) {
                    Fragment screen = sdk.getCurrentScreen();
                    if (screen instanceof ErrorController) {
                        JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_title).length() > 0);
                        System.out.println("error screen: " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
                        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
                        SdkUser.press(screen, R.id.sns_primary_button);
                        waitForNext(sdk, js, screen);
                        System.out.println("navigator: " + (js.settled() ? "the SDK closes with the error" : "tried again; on show: " + describe(sdk.getCurrentScreen())));
                    } else if (screen instanceof AgreementSelectorFragment) {
                        ConsentUser.agrees(sdk, screen);
                        waitForNext(sdk, js, screen);
                        System.out.println("navigator: agreed; on show: " + describe(sdk.getCurrentScreen()));
                    } else if (screen instanceof RestrictionsFragment) {
                        RestrictionsFragment restrictions = (RestrictionsFragment) screen;
                        JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_error_title).length() > 0);
                        System.out.println("restrictions screen: " + SdkUser.text(screen, R.id.sns_error_title) + " - " + SdkUser.text(screen, R.id.sns_error_subtitle));
                        if (lift) {
                            JavaScriptSide.liftRestriction(backendUrl, applicantId);
                            System.out.println("  the backend lifts the restriction");
                            lift = false;
                        }
                        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
                        SdkUser.press(screen, R.id.sns_primary_button);
                        JavaScriptSide.runUntil(() -> !restrictions.getViewModel().getProgress().getValue());
                        waitForNext(sdk, js, screen);
                        if (sdk.getCurrentScreen() == screen && !js.settled()) {
                            System.out.println("  the restriction stays: " + SdkUser.text(screen, R.id.sns_error_title));
                            System.out.println("  user presses back");
                            sdk.onBackPressed();
                            JavaScriptSide.runUntil(js::settled);
                        } else if (!js.settled()) {
                            System.out.println("navigator: the restriction is lifted; on show: " + describe(sdk.getCurrentScreen()));
                        }
                    } else {
                        return;
                    }
                }
            }

            /** The toolbar's support action on the step's screen: reads it, copies the id, taps the first item, goes back. */
            void asksForSupport(SNSAppActivity sdk) {
                Fragment step = sdk.getCurrentScreen();
                System.out.println("user taps the toolbar's \"" + ((TextView) sdk.findViewById(R.id.sns_toolbar_support)).getText() + "\"");
                sdk.findViewById(R.id.sns_toolbar_support).performClick();
                SupportFragment support = new SdkUser(sdk).waitForScreen(SupportFragment.class);
                JavaScriptSide.runUntil(() -> SdkUser.text(support, R.id.sns_applicant_id).length() > 0);
                System.out.println("support screen: " + SdkUser.text(support, R.id.sns_title) + " - " + SdkUser.text(support, R.id.sns_subtitle));
                LinearLayout items = support.getView().findViewById(R.id.sns_support_items);
                for (int i = 0; i < items.getChildCount(); i++) {
                    System.out.println("  item: " + ((TextView) items.getChildAt(i)).getText().toString().replace("\n", " - "));
                }
                System.out.println("  " + SdkUser.text(support, R.id.sns_support_info_title) + ": " + SdkUser.text(support, R.id.sns_applicant_id));
                System.out.println("  user presses \"" + SdkUser.text(support, R.id.sns_copy) + "\"");
                SdkUser.press(support, R.id.sns_copy);
                ClipboardManager clipboard = (ClipboardManager) sdk.getSystemService(Context.CLIPBOARD_SERVICE);
                System.out.println("  clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
                System.out.println("  user taps \"" + ((TextView) items.getChildAt(0)).getText().toString().replace("\n", " - ") + "\"");
                items.getChildAt(0).performClick();
                Intent opened = Shadows.shadowOf(sdk).getNextStartedActivity();
                System.out.println("  opened: " + opened.getAction() + " " + opened.getDataString());
                System.out.println("  user presses back");
                sdk.onBackPressed();
                JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != support && sdk.getCurrentScreen() != null);
                System.out.println("back on: " + describe(sdk.getCurrentScreen()) + (sdk.getCurrentScreen() == step ? "" : " (the step's screen anew)"));
            }

            /** No step left: reads the status screen and presses its button. */
            void closesFromTheStatus(SNSAppActivity sdk, JavaScriptSide js) throws Exception {
                Fragment shown = sdk.getCurrentScreen();
                JavaScriptSide.runUntil(() -> SdkUser.text(shown, R.id.sns_title).length() > 0);
                System.out.println("navigator: no step left; status screen: " + SdkUser.text(shown, R.id.sns_title) + " - " + SdkUser.text(shown, R.id.sns_subtitle));
                if (shown.getView().findViewById(R.id.sns_banner).getVisibility() == View.VISIBLE) {
                    System.out.println("  banner: " + SdkUser.text(shown, R.id.sns_banner).toString().replace("\n", " - "));
                    if (sumsubId != null) {
                        sumsubId.reusesIdentity(sdk);
                    }
                }
                Fragment status = sdk.getCurrentScreen();
                JavaScriptSide.runUntil(() -> status.getView() != null && SdkUser.text(status, R.id.sns_primary_button).length() > 0);
                System.out.println("  user presses \"" + SdkUser.text(status, R.id.sns_primary_button) + "\"");
                SdkUser.press(status, R.id.sns_primary_button);
                JavaScriptSide.runUntil(js::settled);
            }
            /** The files the user picks as pages of a proof of address, and whether the configuration asks for the old screen. */
            final List<java.io.File> files = new java.util.ArrayList<>();
            boolean oldPoa;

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
                if (step instanceof EnterPhoneFragment && phone != null) {
                    return videoIdent(sdk, js, type, step);
                }
                if (CameraPages.video != null && sdk.getSupportFragmentManager().findFragmentByTag(MainNavigator.TAG_STEP) instanceof SelfiePreviewFragment) {
                    return CameraPages.videoSelfie(sdk, js, type);
                }
                if ((step instanceof DocCaptureFragment || step instanceof DocumentSelectorFragment) && docType != null) {
                    return identity(sdk, js, type, country, docType, files) || chip.asked()
                            && sdk.getCurrentScreen() instanceof com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPreviewFragment
                            && chip.reads(sdk, js, type, backendUrl, token);
                }
                if ((step instanceof ProofOfAddressFragment || step instanceof PhotoPreviewFragment) && !files.isEmpty()) {
                    return proofOfAddress(sdk, js, type, files);
                }
                Fragment stepScreen = sdk.getSupportFragmentManager().findFragmentByTag(MainNavigator.TAG_STEP);
                if (stepScreen instanceof SelectorFragment && stepScreen.getView() != null) {
                    return bankCard(sdk, js, type, files, stepScreen);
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
                VerificationCodeFragment code = sends(screens, input, field, value);
                if (code == null && input.getView() == null) {
                    // The code request failed: the screen for the number or address shows anew, and the user tries again.
                    input = screens.waitFor(input.getClass());
                    System.out.println("  no code sent; the screen shows: " + SdkUser.shows(input, INPUT_MESSAGES));
                    code = sends(screens, input, field, value);
                }
                if (code == null) {
                    return SdkUser.leaves("not sent", input, INPUT_MESSAGES);
                }
                System.out.println("  code screen: " + SdkUser.text(code, R.id.sns_subtitle));
                if (wrongCode != null) {
                    typesCode(screens, code, wrongCode);
                }
                JsonObject sent = JavaScriptSide.awaitCode(backendUrl, applicantId);
                System.out.println("  " + (sent.get("channel").getAsString().equals("phone") ? "text message" : "email") + " to "
                        + sent.get("target").getAsString() + ": code " + sent.get("code").getAsString());
                // A code whose check fails (the screen shows the error and clears it) the user types once more.
                if (!typesCode(screens, code, sent.get("code").getAsString()) && !typesCode(screens, code, sent.get("code").getAsString())) {
                    return false;
                }
                VerificationResultFragment status = screens.waitFor(VerificationResultFragment.class);
                JavaScriptSide.runUntil(() -> SdkUser.text(status, R.id.sns_status_comment).length() > 0);
                System.out.println("  status screen: " + SdkUser.text(status, R.id.sns_status_comment) + " ("
                        + ((SNSImageView) status.getView().findViewById(R.id.sns_status_icon)).getStepState() + ")");
                JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != step);
                System.out.println("  step done: " + type + (js.stepCompleted(type) ? " (event StepCompleted)" : ""));
                return true;
            }

            /** The views of the number's or address's screen that tell why nothing was sent. */
            private static final int[] INPUT_MESSAGES = {R.id.sns_phone_id, R.id.sns_email_id, R.id.sns_phone, R.id.sns_email, R.id.sns_footer, R.id.sns_primary_button};

            /** Types [value] into [input]'s [field] and presses Continue; the code screen once it has sent a code, else null. */
            private VerificationCodeFragment sends(SdkUser screens, Fragment input, int field, String value) {
                SdkUser.type(input, field, value);
                JavaScriptSide.runUntil(() -> true);
                System.out.println("  user types " + value + "; the field shows " + SdkUser.text(input, field));
                System.out.println("  user presses \"" + SdkUser.text(input, R.id.sns_primary_button) + "\"");
                if (!SdkUser.pressed(input, R.id.sns_primary_button)) {
                    return null;
                }
                JavaScriptSide.runUntil(() -> screens.screen() != input && screens.screen() != null);
                Fragment next = screens.screen();
                if (!(next instanceof VerificationCodeFragment) || JavaScriptSide.awaitCode(backendUrl, applicantId, () -> screens.screen() != next) == null
                        || screens.screen() != next) {
                    return null;
                }
                JavaScriptSide.runUntil(() -> SdkUser.text(next, R.id.sns_subtitle).length() > 0);
                return (VerificationCodeFragment) next;
            }

            /** Types [value] on the code screen; false when the screen stays (what it shows printed; a refused code cleared). */
            private static boolean typesCode(SdkUser screens, VerificationCodeFragment code, String value) {
                System.out.println("  user types the code " + value);
                SdkUser.type(code, R.id.sns_pin_code, value);
                SNSPinView pin = code.getView().findViewById(R.id.sns_pin_code);
                JavaScriptSide.runUntil(() -> screens.screen() != code || SdkUser.text(code, R.id.sns_otp_error).length() > 0 || pin.length() < pin.getItemCount());
                if (screens.screen() != code) {
                    return true;
                }
                boolean refused = SdkUser.text(code, R.id.sns_otp_error).length() > 0;
                System.out.println("  code screen shows: " + (refused ? SdkUser.text(code, R.id.sns_otp_error) : pin.getText() + " in " + pin.getItemCount() + " cells, no error"));
                JavaScriptSide.runUntil(() -> !refused || pin.length() == 0);
                return false;
            }

            /**
             * The video ident's phone: the user types it and presses Submit (locked until the screen
             * ends); the call's service starts with the backend's session (Robolectric runs the service
             * that the SDK started) and the step ends; then the operator ends the call (the stand-in
             * for the call, which can't be had) and the close broadcast stops the service.
             */
            boolean videoIdent(SNSAppActivity sdk, JavaScriptSide js, String type, Fragment screen) {
                JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_title).length() > 0);
                System.out.println(type + ": " + screen.getClass().getSimpleName() + ": " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
                SdkUser.type(screen, R.id.sns_phone_id, phone);
                JavaScriptSide.runUntil(() -> true);
                System.out.println("  user types " + phone + "; the field shows " + SdkUser.text(screen, R.id.sns_phone_id));
                System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
                if (!SdkUser.pressed(screen, R.id.sns_primary_button)) {
                    return SdkUser.leaves("not sent", screen, INPUT_MESSAGES);
                }
                System.out.println("  the button is " + (screen.getView().findViewById(R.id.sns_primary_button).isEnabled() ? "enabled" : "locked"));
                JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != screen
                        || ((TextInputLayout) screen.getView().findViewById(R.id.sns_phone)).getError() != null);
                Intent started = Shadows.shadowOf(sdk.getApplication()).getNextStartedService();
                if (started == null) {
                    return SdkUser.leaves("not sent", screen, INPUT_MESSAGES);
                }
                ServiceController<SNSVideoChatService> call = Robolectric.buildService(SNSVideoChatService.class, started).create().startCommand(0, 1);
                SNSVideoChatService service = call.get();
                android.app.Notification shown = Shadows.shadowOf(service).getLastForegroundNotification();
                System.out.println("  phone sent; the backend opened the session " + service.getSession());
                System.out.println("  call service started (foreground): " + shown.extras.getString(android.app.Notification.EXTRA_TITLE) + " - " + shown.extras.getString(android.app.Notification.EXTRA_TEXT));
                JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != screen);
                System.out.println("  the screen closes; step done: " + type + (js.stepCompleted(type) ? " (event StepCompleted)" : ""));
                System.out.println("  the operator ends the call: SNSVideoChatServiceLauncher.stop (close broadcast)");
                SNSVideoChatServiceLauncher.INSTANCE.stop(sdk);
                JavaScriptSide.runUntil(() -> Shadows.shadowOf(service).isStoppedBySelf());
                System.out.println("  call service stopped: " + Shadows.shadowOf(service).isStoppedBySelf() + ", notification removed: " + Shadows.shadowOf(service).isForegroundStopped());
                call.destroy();
                return true;
            }
        }

        /**
         * The payment method step: the selector (its one method opens by itself), the bank card's
         * instructions, then the card's photos added from the gallery and uploaded.
         */
        private static boolean bankCard(SNSAppActivity sdk, JavaScriptSide js, String type, List<java.io.File> files, Fragment selector) throws Exception {
            JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != selector);
            Fragment shown = sdk.getCurrentScreen();
            android.widget.RadioGroup methods = selector.getView().findViewById(R.id.sns_radiogroup);
            StringBuilder buttons = new StringBuilder();
            for (int i = 0; i < methods.getChildCount(); i++) {
                buttons.append(i == 0 ? "" : ", ").append(((TextView) methods.getChildAt(i)).getText())
                        .append(((android.widget.RadioButton) methods.getChildAt(i)).isChecked() ? " (checked)" : "");
            }
            System.out.println(type + ": " + selector.getClass().getSimpleName() + ": " + SdkUser.text(selector, R.id.sns_title) + " - "
                    + SdkUser.text(selector, R.id.sns_section) + " " + buttons + "; the one method opens by itself");
            if (shown instanceof IntroScreen) {
                JavaScriptSide.runUntil(() -> SdkUser.text(shown, R.id.sns_title).length() > 0);
                System.out.println("  instructions: " + SdkUser.text(shown, R.id.sns_title) + " - " + SdkUser.text(shown, R.id.sns_subtitle));
                System.out.println("  user presses \"" + SdkUser.text(shown, R.id.sns_primary_button) + "\"");
                SdkUser.press(shown, R.id.sns_primary_button);
            }
            DocumentUser user = new DocumentUser(sdk);
            Fragment upload = user.screen();
            System.out.println("  " + upload.getClass().getSimpleName() + ": " + SdkUser.text(upload, R.id.sns_title) + " - "
                    + SdkUser.text(upload, R.id.sns_subtitle) + " (" + SdkUser.text(upload, R.id.sns_file_formats_text_view) + ")");
            int page = 0;
            for (java.io.File file : files) {
                if (user.addPage(page, file)) {
                    page++;
                }
            }
            if (page == 0) {
                return false;
            }
            user.upload(js);
            JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != upload);
            boolean done = js.stepCompleted(type);
            if (!done) {
                user.upload(js);
                dismissesWarning(user);
            }
            System.out.println(done ? "  step done: " + type + " (event StepCompleted)" : "  step not done");
            return done;
        }

        /** The proof-of-address step: reads the screen and its examples, adds the pages, uploads them. */
        private static boolean proofOfAddress(SNSAppActivity sdk, JavaScriptSide js, String type, List<java.io.File> files) throws Exception {
            Fragment step = sdk.getCurrentScreen();
            System.out.println(type + ": " + (step instanceof PhotoPreviewFragment ? step.getClass().getName().replace("com.ixrevan.sns.internal.features.presentation.", "") + (type.startsWith("SELFIE") ? "" : " (legacy)") : step.getClass().getSimpleName()));
            DocumentUser user = new DocumentUser(sdk);
            if (step instanceof PhotoPreviewFragment) {
                user.readTitle();
                return onePage(sdk, js, type, user, files);
            }
            user.readScreen();
            user.readExamples();
            int page = 0;
            for (java.io.File file : files) {
                if (page == 2) {
                    System.out.println("  the screen takes no more pages: " + file.getName() + " is left");
                } else if (CameraPages.add(user, page, file)) {
                    page++;
                } else {
                    notAdded();
                }
            }
            if (page == 0) {
                return false;
            }
            user.upload(js);
            JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != step);
            boolean done = js.stepCompleted(type);
            if (!done) {
                dismissesWarning(user);
                return false;
            }
            System.out.println("  step done: " + type + " (event StepCompleted)");
            return true;
        }

        /**
         * The identity step: its screen opens the document selector, where the user chooses; then each
         * file is added from the gallery and uploaded, the next one where the backend asks for the back side.
         */
        private static boolean identity(SNSAppActivity sdk, JavaScriptSide js, String type, String country, String docType, List<java.io.File> files) throws Exception {
            System.out.println(type + ": " + DocCaptureFragment.class.getSimpleName() + " opens the document selector (SelectorRequest)");
            if (!SelectorUser.picks(new SdkUser(sdk).waitForScreen(DocumentSelectorFragment.class), country, docType)) {
                return false;
            }
            JavaScriptSide.runUntil(() -> js.settled() || !(sdk.getCurrentScreen() instanceof DocumentSelectorFragment || sdk.getCurrentScreen() instanceof DocCaptureFragment));
            if (sdk.getCurrentScreen() instanceof EkycStoreOwner) {
                System.out.println("  the identity step opens the eKYC screen for a result (OpenEkycRequest)");
                return false;
            }
            DocumentUser user = new DocumentUser(sdk);
            user.readTitle();
            return onePage(sdk, js, type, user, files);
        }

        /**
         * A one-page screen (PhotoPreviewFragment): each file is added and uploaded; the next one is the
         * user's next try where the page is not added or the backend refuses it, or the back where it asks for that side.
         */
        private static boolean onePage(SNSAppActivity sdk, JavaScriptSide js, String type, DocumentUser user, List<java.io.File> files) throws Exception {
            for (java.io.File file : files) {
                if (!CameraPages.add(user, 0, file)) {
                    notAdded();
                    continue;
                }
                user.upload(js);
                boolean warned = sdk.getCurrentScreen() instanceof PhotoPreviewFragment && dismissesWarning(user);
                if (!warned && js.stepCompleted(type)) {
                    System.out.println("  step done: " + type + " (event StepCompleted)");
                    return true;
                }
            }
            return false;
        }

        /** Prints the warning sheet on show and presses its button; false where no sheet shows. */
        private static boolean dismissesWarning(DocumentUser user) {
            DocumentUser.Warning warning = user.warning();
            if (warning == null) {
                return false;
            }
            System.out.println("  warning sheet: " + warning.message.replace("\n", " / "));
            System.out.println("  user presses \"" + warning.button + "\"");
            user.dismissWarning();
            return true;
        }

        private static void notAdded() {
            String log = DocumentUser.lastDecodeError();
            System.out.println("  the page is not added" + (log == null ? "" : " (SDK log: " + log + ")"));
        }

        /** Pages taken with the camera (--image), or picked from the gallery (--file, --gallery). */
        static final class CameraPages {
            static boolean camera;
            static boolean gallery;
            static int retakes;

            static java.io.File file(String path) {
                if (!new java.io.File(path).isFile()) {
                    throw new IllegalArgumentException("no such file: " + path + " (paths are from the project's root)");
                }
                return new java.io.File(path);
            }

            static boolean add(DocumentUser user, int page, java.io.File file) throws Exception {
                return camera && !gallery ? user.takePage(page, file, retakes-- > 0) : user.addPage(page, file);
            }

            /** The video selfie (--video F): the step's screen opens the video camera; F is recorded, previewed, uploaded. */
            static java.io.File video;

            static boolean videoSelfie(SNSAppActivity sdk, JavaScriptSide js, String type) {
                System.out.println(type + ": " + SelfiePreviewFragment.class.getName().replace("com.ixrevan.sns.internal.features.presentation.", "") + " (the step asks for a video)");
                VideoSelfieUser user = new VideoSelfieUser(sdk);
                SelfiePreviewFragment preview = user.records(video);
                for (; retakes > 0; retakes--) {
                    user.retakes(preview);
                    preview = user.records(video);
                }
                user.accepts(preview, js);
                boolean done = js.stepCompleted(type);
                System.out.println(done ? "  step done: " + type + " (event StepCompleted)" : "  step not done");
                return done;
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
