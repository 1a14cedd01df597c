package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField;
import com.ixrevan.sns.internal.features.presentation.esign.ESignAgreementState;
import com.ixrevan.sns.internal.features.presentation.esign.ESignDocumentsState;
import com.ixrevan.sns.internal.features.presentation.esign.ESignFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.result.SNSFinishResultType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The e-signature step through the SDK's real screens, launched by JavaScript against the backend
 * stand-in (ESignUser's documents): the signer's data, the agreements, the documents ticked, the code;
 * and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ESignTest extends SdkLaunchTest {
    private ESignUser user;
    private SNSAppActivity sdk;
    private ESignFragment screen;
    private final JsonObject extra = new JsonObject();

    /** JavaScript launches the SDK for a new applicant with [steps] (E_SIGN first); the user has filled the signer's last name. */
    private void launch(List<String> steps) throws Exception {
        extra.add("esign", ESignUser.setUp());
        extra.add("profile", new Gson().fromJson(ESignUser.PROFILE, JsonObject.class));
        JsonObject applicant = JavaScriptSide.createApplicant(backend.baseUrl(), steps, 1, null, extra);
        user = new ESignUser();
        user.backendUrl = backend.baseUrl();
        user.token = applicant.get("token").getAsString();
        user.applicantId = applicant.get("applicantId").getAsString();
        user.fields.put("lastName", "Lee");
        js.launch(user.token);
        sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() instanceof ESignFragment);
        screen = (ESignFragment) sdk.getCurrentScreen();
    }

    private boolean signEnabled() {
        return screen.getView().findViewById(R.id.sns_primary_button).isEnabled();
    }

    @Test
    public void signedWithTheCodeAndTheNextStepIsReached() throws Exception {
        launch(List.of("E_SIGN", "EMAIL_VERIFICATION"));

        assertTrue(user.doesStep(sdk, js));

        JsonObject esign = JavaScriptSide.applicant(backend.baseUrl(), user.token).getAsJsonObject("esign");
        assertEquals("SIGNED", esign.get("status").getAsString());
        assertEquals(SNSFinishResultType.SUBMITTED, user.finish.type);
        assertEquals("[\"doc1/sign\",\"doc1/terms\",\"doc2/privacy\"]", esign.get("signed").toString());
        assertEquals("{\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"email\":\"ann.lee@example.com\"}", esign.get("data").toString());
        assertTrue(user.opened.getData().getPath().contains("/sns_download/"));
        assertTrue(js.stepCompleted("E_SIGN"));
        assertTrue(JavaScriptSide.runUntil(() -> "EMAIL_VERIFICATION".equals(sdk.getMainViewModel().getNavigator().typeOf(sdk.getMainViewModel().getNavigator().getCurrentStep()))));
    }

    @Test
    public void signIsDisabledUntilEveryAgreementOfEveryDocumentIsTicked() throws Exception {
        launch(List.of("E_SIGN"));
        user.stopAtDocuments = true;
        user.doesStep(sdk, js);
        assertFalse(signEnabled());

        List<FormField> items = FormUser.items(screen);
        int last = -1;
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position) instanceof MultiselectFormField) {
                ViewGroup boxes = FormUser.viewAt(screen, position).findViewById(R.id.sns_data_input);
                for (int i = 0; i < boxes.getChildCount(); i++) {
                    assertFalse(signEnabled());
                    boxes.getChildAt(i).performClick();
                    JavaScriptSide.runUntil(() -> true);
                }
                last = position;
            }
        }
        assertTrue(signEnabled());

        ((ViewGroup) FormUser.viewAt(screen, last).findViewById(R.id.sns_data_input)).getChildAt(0).performClick();
        JavaScriptSide.runUntil(() -> true);
        assertFalse(signEnabled());
    }

    @Test
    public void aWrongCodeShowsItsErrorAndResendSendsAnother() throws Exception {
        launch(List.of("E_SIGN"));
        user.wrongCode = "000000";

        assertTrue(user.doesStep(sdk, js));

        assertEquals("The code is not valid", user.codeError.toString());
        assertEquals("SIGNED", JavaScriptSide.applicant(backend.baseUrl(), user.token).getAsJsonObject("esign").get("status").getAsString());
    }

    @Test
    public void theSheetShowsTheDownloadAndASigningsWarning() throws Exception {
        extra.add("fail", new Gson().toJsonTree(List.of("POST /resources/applicants/-/esign/otp/confirm")));
        launch(List.of("E_SIGN"));

        assertTrue(user.doesStep(sdk, js));

        assertEquals("progress", user.downloadSheet);
        assertEquals("Something went wrong - 500 server_error: the server failed POST /resources/applicants/-/esign/otp/confirm [Dismiss]", user.warning);
        assertEquals("SIGNED", JavaScriptSide.applicant(backend.baseUrl(), user.token).getAsJsonObject("esign").get("status").getAsString());
    }

    @Test
    public void aFailedSendingOfTheSignersDataShowsItsErrorInTheSheet() throws Exception {
        extra.add("fail", new Gson().toJsonTree(List.of("POST /resources/applicants/-/esign/data")));
        launch(List.of("E_SIGN"));
        JavaScriptSide.runUntil(() -> !FormUser.items(screen).isEmpty());
        FormUser.fill(sdk, screen, "lastName", "Lee");

        SdkUser.press(screen, R.id.sns_primary_button);

        assertTrue(JavaScriptSide.runUntil(() -> ESignUser.sheet(screen) != null));
        assertEquals("Something went wrong - 500 server_error: the server failed POST /resources/applicants/-/esign/data [Dismiss]", ESignUser.sheet(screen));
        assertFalse(screen.getESignViewModel().currentState().isLoading());
    }

    @Test
    public void backStepsBackOnePage() throws Exception {
        launch(List.of("E_SIGN"));
        user.stopAtDocuments = true;
        user.doesStep(sdk, js);
        user.stopAtDocuments = false;
        user.opensAndTicks(screen);
        assertTrue(JavaScriptSide.runUntil(() -> ESignUser.code(screen) != null));

        sdk.onBackPressed();
        assertTrue(JavaScriptSide.runUntil(() -> ESignUser.page(screen) instanceof ESignDocumentsState && ESignUser.code(screen) == null));
        assertTrue(JavaScriptSide.runUntil(this::signEnabled));

        sdk.onBackPressed();
        assertTrue(JavaScriptSide.runUntil(() -> ESignUser.page(screen) instanceof ESignAgreementState));
        assertEquals("Electronic signature", SdkUser.text(screen, R.id.sns_title).toString());
        assertEquals(screen, sdk.getCurrentScreen());
    }
}
