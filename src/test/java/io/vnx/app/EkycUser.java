package io.vnx.app;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.features.presentation.country.CountryNames;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.AppData;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycFailureState;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycResendState;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycStoreOwner;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.OAuth;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainState;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EnterPin;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.PinKind;
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.DocCaptureFragment;

import de.authada.library.api.authentication.Authentication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a user does on the eKYC step's screen, and what they see: picks the country (in the country
 * picker) and the data source (in the list picker), fills the source's fields, presses Continue,
 * types the code that the source sent (a wrong one first with [wrongCode], then Resend once the
 * countdown is over), or presses Skip; for a source confirmed by OAuth ([oauth]) signs in on the
 * provider's page, which sends the user back into the SDK. Used by the start command and the tests.
 */
final class EkycUser {
    /** The configuration's eKYC sources (the set-up call's "ekyc"), by country. */
    static final String SOURCES = "{\"GBR\":[{\"id\":\"gb_credit\",\"name\":\"Credit bureau\",\"fields\":[{\"name\":\"firstName\",\"required\":true},"
            + "{\"name\":\"lastName\",\"required\":true},{\"name\":\"dob\"}]},{\"id\":\"gb_bank\",\"name\":\"Bank\",\"fields\":"
            + "[{\"name\":\"accountNumber\",\"required\":true}]}],\"DEU\":[{\"id\":\"de_post\",\"name\":\"Post office\",\"fields\":"
            + "[{\"name\":\"idNumber\",\"required\":true}]},{\"id\":\"de_bankid\",\"name\":\"Bank ID\",\"confirmationType\":\"OAUTH\"},"
            + "{\"id\":\"de_eid\",\"name\":\"eID card\",\"confirmationType\":\"EID\"}]}";

    /** The step that the eKYC screen does: E_KYC, or IDENTITY (the selector's eKYC source). */
    String step = "E_KYC";
    String country;
    String source;
    Map<String, String> fields = new LinkedHashMap<>();
    String wrongCode;
    boolean skip;
    /** The user signs in on the OAuth provider's page ([page], the intent that opened it) and comes back through [controller]. */
    boolean oauth;
    Intent page;
    ActivityController<SNSAppActivity> controller;
    String backendUrl;
    String token;
    String applicantId;
    /** The PIN that the user types on the eID card's screen ([cardPin], the card's, first when it differs). */
    String eidPin;
    /** The six-digit PIN that the user chooses in place of a transport PIN (five digits). */
    static final String NEW_PIN = "246810";
    String cardPin;
    /** The card is blocked (no PIN attempt left): it asks for its PUK, of which the user types [puk] (the card's, after a wrong one). */
    boolean cardBlocked;
    String puk;
    CharSequence pukError;
    /** The error that the eID screen showed for a wrong PIN. */
    CharSequence pinError;
    /** The error that the code screen showed for [wrongCode]. */
    CharSequence codeError;

    /** The set-up call's "ekyc": [SOURCES], skippable with [allowSkip]. */
    static JsonObject setUp(boolean allowSkip) {
        JsonObject ekyc = new JsonObject();
        ekyc.addProperty("allowSkip", allowSkip);
        ekyc.add("sources", new Gson().fromJson(SOURCES, JsonObject.class));
        return ekyc;
    }

    private static Object state(EkycStoreOwner screen) {
        return screen.getFormViewModel().getState().getValue();
    }

    /** The OAuth instructions sheet on show, or null. */
    private static Fragment instructions(EkycStoreOwner screen) {
        Fragment sheet = screen.getChildFragmentManager().findFragmentByTag("SNSEkycInstructionsBottomSheet");
        return sheet != null && sheet.getView() != null ? sheet : null;
    }

    /** Does the eKYC step when it is on show and there is input for it; false when not, or when the screen did not send. */
    boolean doesStep(SNSAppActivity sdk, JavaScriptSide js) throws Exception {
        if (!(sdk.getCurrentScreen() instanceof EkycStoreOwner) || country == null && !skip) {
            return false;
        }
        EkycStoreOwner screen = (EkycStoreOwner) sdk.getCurrentScreen();
        JavaScriptSide.runUntil(() -> !FormUser.items(screen).isEmpty() && SdkUser.text(screen, R.id.sns_primary_button).length() > 0);
        System.out.println(step + ": " + screen.getClass().getSimpleName() + ": " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
        if (skip) {
            System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_skip) + "\"");
            SdkUser.press(screen, R.id.sns_skip);
            return done(sdk, js, screen);
        }
        if (FormUser.items(screen).stream().anyMatch(item -> "country".equals(item.payload().id))) { // not when the country and source are given
            FormUser.fill(sdk, screen, "country", CountryNames.INSTANCE.getByAlpha3().getOrDefault(country, country));
        }
        JavaScriptSide.runUntil(() -> true);
        List<FormField> items = FormUser.items(screen);
        for (int position = 0; position < items.size(); position++) {
            if ("source_id".equals(items.get(position).payload().id)) {
                SNSApplicantDataBaseFieldView view = FormUser.viewAt(screen, position);
                view.getEditText().performClick();
                JavaScriptSide.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
                ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    rows.add(String.valueOf(list.getAdapter().getItem(i)));
                }
                List<String> ids = items.get(position).payload().options.stream().map(o -> o.value).collect(Collectors.toList());
                System.out.println("  " + view.getLabel() + ": list " + rows + "; user taps " + rows.get(ids.indexOf(source)));
                list.performItemClick(null, ids.indexOf(source), ids.indexOf(source));
                JavaScriptSide.runUntil(() -> true);
            }
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            FormUser.fill(sdk, screen, field.getKey(), field.getValue());
        }
        for (int attempt = 0; attempt < 2; attempt++) {
            System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
            SdkUser.press(screen, R.id.sns_primary_button);
            if (state(screen) instanceof AppData && ((AppData) state(screen)).oauthInstructions != null) {
                JavaScriptSide.runUntil(() -> instructions(screen) != null);
                System.out.println("  instructions sheet: " + SdkUser.text(instructions(screen), R.id.sns_ekyc_instructions_title)
                        + "; user presses \"" + SdkUser.text(instructions(screen), R.id.sns_ekyc_instructions_button) + "\"");
                SdkUser.press(instructions(screen), R.id.sns_ekyc_instructions_button);
            }
            JavaScriptSide.runUntil(() -> !(state(screen) instanceof AppData) || FormUser.items(screen).stream().anyMatch(item -> item.getError() != null));
            if (!(state(screen) instanceof EkycFailureState)) {
                break;
            }
            System.out.println("  failure screen: " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
            System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
            SdkUser.press(screen, R.id.sns_primary_button);
            JavaScriptSide.runUntil(() -> state(screen) instanceof AppData);
            System.out.println("  back on the form: " + SdkUser.text(screen, R.id.sns_title));
        }
        if (screen.getFormViewModel().getEid().getValue() != null && eidPin != null) {
            return eid(sdk, js, screen);
        }
        if (state(screen) instanceof OAuth && oauth) {
            page = JavaScriptSide.nextStartedActivity();
            System.out.println("  " + SdkUser.text(screen, R.id.sns_title) + ": the provider's page opens (" + page.getAction() + " " + page.getData() + ")");
            controller.pause().stop();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(page.getDataString()).build()).execute()) {
                String redirect = new Gson().fromJson(response.body().string(), JsonObject.class).get("redirect").getAsString();
                System.out.println("  user signs in there; the provider sends the user back: " + redirect);
                controller.restart().start().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).resume();
            }
            return done(sdk, js, screen);
        }
        if (!(state(screen) instanceof EkycResendState)) {
            System.out.println("  not sent; the screen shows: " + String.join("; ", FormUser.errors(screen)));
            return false;
        }
        JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_resend_verification_code).length() > 0);
        System.out.println("  code screen: " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle)
                + " [" + SdkUser.text(screen, R.id.sns_resend_verification_code) + "]");
        if (wrongCode != null) {
            System.out.println("  user types the code " + wrongCode);
            SdkUser.type(screen, R.id.sns_pin_code, wrongCode);
            JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_pin_error).length() > 0);
            codeError = SdkUser.text(screen, R.id.sns_pin_error);
            System.out.println("  code screen shows: " + codeError);
            SdkUser.press(screen, R.id.sns_resend_verification_code);
            System.out.println("  the countdown is over; user presses \"" + SdkUser.text(screen, R.id.sns_resend_verification_code) + "\"");
            JavaScriptSide.runUntil(() -> !screen.getView().findViewById(R.id.sns_resend_verification_code).isEnabled());
        }
        JsonObject sent = JavaScriptSide.awaitCode(backendUrl, applicantId);
        System.out.println("  the source " + sent.get("target").getAsString() + " sends the code " + sent.get("code").getAsString() + "; user types it");
        SdkUser.type(screen, R.id.sns_pin_code, sent.get("code").getAsString());
        return done(sdk, js, screen);
    }

    private static EidMainState eidScreen(SNSAppActivity sdk) {
        return (EidMainState) sdk.getSupportFragmentManager().getFragments().stream().filter(EidMainState.class::isInstance).findFirst().orElse(null);
    }

    /** Types [digits] while the card is held to the phone; after a transport PIN, the new PIN [NEW_PIN] too. */
    private static void typePin(EidMainState screen, String digits) {
        SdkUser.type(screen, R.id.sns_pin_code, digits);
        JavaScriptSide.runUntil(() -> true);
        if (screen.viewModelLazy.getValue().getState().getValue() instanceof EnterPin entry && entry.kind == PinKind.NEW_PIN) {
            System.out.println("  " + SdkUser.text(screen, R.id.sns_title) + "; user types " + NEW_PIN + " and holds the card to the phone");
            SdkUser.type(screen, R.id.sns_pin_code, NEW_PIN);
        } else {
            System.out.println("  user holds the card to the phone");
        }
    }

    private static PinKind pinEntry(EidMainState screen) {
        return screen.viewModelLazy.getValue().getState().getValue() instanceof EnterPin entry ? entry.kind : null;
    }

    /** The screen's info button: the user presses it, reads the explanation and closes it. */
    private static void explains(EidMainState screen) {
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_resend_verification_code) + "\"");
        SdkUser.press(screen, R.id.sns_resend_verification_code);
        JavaScriptSide.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        System.out.println("  dialog: " + (title != null && title.isShown() ? title.getText() + " - " : "") + ((TextView) dialog.findViewById(android.R.id.message)).getText()
                + "; user presses \"" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "\"");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JavaScriptSide.runUntil(() -> !dialog.isShowing());
    }

    /** The eID card's screen: legal information, the PIN type (a five-digit [eidPin] is a transport PIN), the PIN, the card held to the phone. */
    private boolean eid(SNSAppActivity sdk, JavaScriptSide js, EkycStoreOwner ekyc) throws Exception {
        String card = cardPin != null ? cardPin : eidPin;
        Authentication.cardPin = card;
        Authentication.attemptsLeft = cardBlocked ? 0 : 3;
        JavaScriptSide.runUntil(() -> eidScreen(sdk) != null && eidScreen(sdk).getView() != null);
        EidMainState screen = eidScreen(sdk);
        JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_title).length() > 0);
        System.out.println("  eID: " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
        explains(screen);
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
        SdkUser.press(screen, R.id.sns_primary_button);
        JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_skip).isShown());
        explains(screen);
        int choice = eidPin.length() == 5 ? R.id.sns_skip : R.id.sns_primary_button;
        System.out.println("  PIN type: " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle)
                + " [" + SdkUser.text(screen, R.id.sns_primary_button) + ", " + SdkUser.text(screen, R.id.sns_skip) + "]; user presses \""
                + SdkUser.text(screen, choice) + "\"");
        SdkUser.press(screen, choice);
        JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_pin_code).isShown());
        System.out.println("  " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle) + "; user types " + eidPin);
        typePin(screen, eidPin);
        if (cardBlocked) {
            JavaScriptSide.runUntil(() -> pinEntry(screen) == PinKind.PUK);
            System.out.println("  " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle) + "; user types " + puk);
            SdkUser.type(screen, R.id.sns_pin_code, puk);
            if (!puk.equals(Authentication.cardPuk)) {
                JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_pin_error).length() > 0);
                pukError = SdkUser.text(screen, R.id.sns_pin_error);
                System.out.println("  the card refuses it: " + pukError + "; user types " + Authentication.cardPuk);
                SdkUser.type(screen, R.id.sns_pin_code, Authentication.cardPuk);
            }
            JavaScriptSide.runUntil(() -> pinEntry(screen) != null && pinEntry(screen) != PinKind.PUK);
            System.out.println("  the card is unblocked: " + SdkUser.text(screen, R.id.sns_title) + "; user types " + eidPin);
            typePin(screen, eidPin);
        }
        if (!eidPin.equals(card)) {
            JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_pin_error).length() > 0);
            pinError = SdkUser.text(screen, R.id.sns_pin_error);
            System.out.println("  the card refuses it: " + pinError + "; user types " + card);
            typePin(screen, card);
        }
        JavaScriptSide.runUntil(() -> js.settled() || !screen.isAdded() || screen.getView().findViewById(R.id.sns_primary_button).isShown());
        System.out.println("  " + (screen.isAdded() ? SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle) : "the card is read"));
        return done(sdk, js, screen);
    }

    private boolean done(SNSAppActivity sdk, JavaScriptSide js, Fragment screen) throws Exception {
        // The identity step's screen, back on show, hands the step on.
        JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != screen && !(sdk.getCurrentScreen() instanceof DocCaptureFragment));
        System.out.println("  saved: " + JavaScriptSide.applicant(backendUrl, token).get("ekyc"));
        System.out.println("  step done: " + step + (js.stepCompleted(step) ? " (event StepCompleted)" : ""));
        return true;
    }
}
