package io.vnx.app;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.TextFormField;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry;
import com.ixrevan.sns.internal.features.presentation.esign.ESignAgreementState;
import com.ixrevan.sns.internal.features.presentation.esign.ESignDocumentsState;
import com.ixrevan.sns.internal.features.presentation.esign.ESignFragment;
import com.ixrevan.sns.internal.features.presentation.esign.ESignProvidedDataState;
import com.ixrevan.sns.internal.features.presentation.esign.ESignView;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.result.ResultInfo;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * What a user does on the e-signature step's screen, and what they see: fills the signer's data
 * ([fields]) and presses Continue; scrolls to the last agreement and accepts; opens the first
 * document (tap on its title) and ticks every agreement of every document, presses Sign; types the
 * code that the stand-in sent (a wrong one first with [wrongCode], then Resend once the countdown is
 * over, and the new code). Used by the start command and the tests.
 */
final class ESignUser {
    /** The set-up call's "esign": two documents, the first with two agreements. */
    static final String DOCUMENTS = "{\"documents\":[{\"fileName\":\"contract.pdf\",\"agreements\":["
            + "{\"id\":\"sign\",\"text\":\"I sign the contract\",\"pages\":[1,3]},{\"id\":\"terms\",\"text\":\"I have read its terms\",\"pages\":[2]}]},"
            + "{\"fileName\":\"privacy.pdf\",\"agreements\":[{\"id\":\"privacy\",\"text\":\"I accept the privacy notice\",\"pages\":[1]}]}]}";

    /** What the applicant saved before (the set-up call's "profile"), which the signer's data is prefilled with. */
    static final String PROFILE = "{\"email\":\"ann.lee@example.com\",\"customFields\":[{\"firstName\":\"Ann\"}]}";

    Map<String, String> fields = new LinkedHashMap<>();
    String wrongCode;
    String backendUrl;
    String token;
    String applicantId;
    /** The viewer's intent that the tap on a document started, and the error that the code screen showed for [wrongCode]. */
    Intent opened;
    CharSequence codeError;
    /** The sheet while the document downloads, and its warning when signing failed (the set-up call's "fail"). */
    String downloadSheet;
    String warning;
    /** How the screen ended once signed: the result and its finish screen. */
    ResultInfo finish;
    /** Whether the user stops on the documents page without ticking (the rule's tests go on from there). */
    boolean stopAtDocuments;

    static JsonObject setUp() {
        return new Gson().fromJson(DOCUMENTS, JsonObject.class);
    }

    static ESignView page(ESignFragment screen) {
        return screen.getESignViewModel().currentState().getStep();
    }

    private static String header(Fragment screen) {
        return SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle);
    }

    /** Does the e-sign step when it is on show; false when not, or when the data was not sent. */
    boolean doesStep(SNSAppActivity sdk, JavaScriptSide js) throws Exception {
        if (!(sdk.getCurrentScreen() instanceof ESignFragment)) {
            return false;
        }
        ESignFragment screen = (ESignFragment) sdk.getCurrentScreen();
        JavaScriptSide.runUntil(() -> page(screen) instanceof ESignProvidedDataState && !FormUser.items(screen).isEmpty());
        System.out.println("E_SIGN: " + screen.getClass().getSimpleName() + ": " + header(screen));
        System.out.println("  prefilled: " + FormUser.fieldViews(screen).stream()
                .map(v -> v.getLabel() + " \"" + v.getEditText().getText() + "\"").collect(Collectors.joining(", ")));
        for (Map.Entry<String, String> field : fields.entrySet()) {
            FormUser.fill(sdk, screen, field.getKey(), field.getValue());
        }
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
        SdkUser.press(screen, R.id.sns_primary_button);
        JavaScriptSide.runUntil(() -> !(page(screen) instanceof ESignProvidedDataState) || !FormUser.errors(screen).isEmpty() || sheet(screen) != null);
        if (page(screen) instanceof ESignProvidedDataState) {
            System.out.println("  not sent; the screen shows: " + (sheet(screen) != null ? "sheet: " + sheet(screen) : String.join("; ", FormUser.errors(screen))));
            return false;
        }
        System.out.println("  saved: " + JavaScriptSide.applicant(backendUrl, token).getAsJsonObject("esign").get("data"));
        acceptsAgreements(screen);
        opensAndTicks(screen);
        if (stopAtDocuments) {
            return false;
        }
        typesCode(screen);
        JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != screen);
        finish = screen.getESignViewModel().getFinished().getValue().resultInfo;
        System.out.println("  finish: " + finish.type + " (" + finish.screen.getText() + ")");
        System.out.println("  signed: " + JavaScriptSide.applicant(backendUrl, token).getAsJsonObject("esign"));
        System.out.println("  step done: E_SIGN" + (js.stepCompleted("E_SIGN") ? " (event StepCompleted)" : ""));
        return true;
    }

    /** The agreements' page: its texts and links; the user scrolls to the last one and accepts. */
    void acceptsAgreements(ESignFragment screen) {
        JavaScriptSide.runUntil(() -> page(screen) instanceof ESignAgreementState && !FormUser.items(screen).isEmpty());
        System.out.println("  page: " + header(screen));
        for (FormField item : FormUser.items(screen)) {
            if (item instanceof TextFormField) {
                System.out.println("    " + ((TextFormField) item).text);
            }
        }
        RecyclerView list = screen.getList();
        System.out.println("  user scrolls to the last agreement");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
        SdkUser.press(screen, R.id.sns_primary_button);
    }

    /** The documents' page: the user taps the first document (the viewer opens it), then ticks every agreement. */
    void opensAndTicks(ESignFragment screen) {
        JavaScriptSide.runUntil(() -> page(screen) instanceof ESignDocumentsState && !FormUser.items(screen).isEmpty());
        System.out.println("  page: " + header(screen) + " [\"" + SdkUser.text(screen, R.id.sns_primary_button) + "\" "
                + (screen.getView().findViewById(R.id.sns_primary_button).isEnabled() ? "enabled" : "disabled") + "]");
        List<FormField> items = FormUser.items(screen);
        for (int position = 0; position < items.size(); position++) {
            if (!(items.get(position) instanceof MultiselectFormField)) {
                continue;
            }
            SNSApplicantDataBaseFieldView view = FormUser.viewAt(screen, position);
            List<FieldEntry> options = items.get(position).payload().options;
            System.out.println("    " + view.getLabel() + ": " + options.stream().map(o -> o.title + " (" + o.description + ")").collect(Collectors.toList()));
            if (opened == null) {
                System.out.println("  user taps " + view.getLabel());
                view.findViewById(R.id.sns_data_label).performClick();
                downloadSheet = sheet(screen);
                System.out.println("  sheet: " + downloadSheet);
                JavaScriptSide.runUntil(() -> (opened = JavaScriptSide.nextStartedActivity()) != null);
                File file = new File(opened.getData().getPath());
                System.out.println("  downloaded to " + file.getParentFile().getName() + "/" + file.getName() + " (" + file.length() + " bytes); the viewer opens it: "
                        + opened.getAction() + " " + opened.getType());
            }
            if (stopAtDocuments) {
                continue;
            }
            ViewGroup boxes = view.findViewById(R.id.sns_data_input);
            for (int i = 0; i < boxes.getChildCount(); i++) {
                boxes.getChildAt(i).performClick();
            }
            System.out.println("  user ticks " + options.stream().map(o -> o.title).collect(Collectors.joining(", ")));
            JavaScriptSide.runUntil(() -> true);
        }
        if (!stopAtDocuments) {
            System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
            SdkUser.press(screen, R.id.sns_primary_button);
        }
    }

    /** The code screen: [wrongCode] first (its error, then Resend after the countdown), then the code the stand-in sent. */
    void typesCode(ESignFragment screen) {
        JavaScriptSide.runUntil(() -> code(screen) != null);
        System.out.println("  code screen: " + header(code(screen)) + " [" + SdkUser.text(code(screen), R.id.sns_resend_verification_code) + "]");
        if (wrongCode != null) {
            System.out.println("  user types the code " + wrongCode);
            Fragment first = code(screen);
            SdkUser.type(first, R.id.sns_pin_code, wrongCode);
            JavaScriptSide.runUntil(() -> code(screen) != null && code(screen) != first && SdkUser.text(code(screen), R.id.sns_pin_error).length() > 0);
            codeError = SdkUser.text(code(screen), R.id.sns_pin_error);
            System.out.println("  code screen shows: " + codeError);
            Fragment second = code(screen);
            System.out.println("  the countdown is over; user presses \"" + SdkUser.text(second, R.id.sns_resend_verification_code) + "\"");
            SdkUser.press(second, R.id.sns_resend_verification_code);
            JavaScriptSide.runUntil(() -> code(screen) != null && code(screen) != second);
        }
        JsonObject sent = JavaScriptSide.awaitCode(backendUrl, applicantId);
        System.out.println("  the code " + sent.get("code").getAsString() + " is sent to " + sent.get("target").getAsString() + "; user types it");
        SdkUser.type(code(screen), R.id.sns_pin_code, sent.get("code").getAsString());
        JavaScriptSide.runUntil(() -> !screen.isResumed() || sheet(screen) != null);
        if (screen.isResumed() && sheet(screen) != null) {
            warning = sheet(screen);
            System.out.println("  sheet: " + warning);
            TextView dismiss = screen.getSheet().findViewById(R.id.sns_button);
            System.out.println("  user presses \"" + dismiss.getText() + "\" and types the code again");
            dismiss.performClick();
            JavaScriptSide.runUntil(() -> code(screen) != null);
            SdkUser.type(code(screen), R.id.sns_pin_code, sent.get("code").getAsString());
        }
    }

    /** What the screen's sheet shows (its title, message, button; or the download's progress), or null when hidden. */
    static String sheet(ESignFragment screen) {
        ViewGroup sheet = screen.getSheet();
        if (sheet.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        return sheet.findViewById(R.id.sns_esign_bottom_progress_bar).getVisibility() == android.view.View.VISIBLE ? "progress"
                : ((TextView) sheet.findViewById(R.id.sns_title)).getText() + " - " + ((TextView) sheet.findViewById(R.id.sns_warning_message)).getText()
                + " [" + ((TextView) sheet.findViewById(R.id.sns_button)).getText() + "]";
    }

    /** The code screen on show in [screen], or null. */
    static Fragment code(ESignFragment screen) {
        Fragment code = screen.isAdded() ? screen.getChildFragmentManager().findFragmentByTag(ESignFragment.FRAGMENT_TAG_OTP) : null;
        return code != null && code.getView() != null && code.isResumed() ? code : null;
    }
}
