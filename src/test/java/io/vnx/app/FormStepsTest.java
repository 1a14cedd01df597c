package io.vnx.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataFragment;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The form steps through the SDK's real screens, launched by JavaScript against the backend stand-in:
 * on the applicant data step the user fills the fields (a country through the country picker), adds
 * and removes tax numbers, presses Submit; on the questionnaire step the user answers page by page, a
 * long list through the simple picker's search, several countries through the country picker's
 * multi-selection (earlier ticks kept across searches).
 */
@RunWith(RobolectricTestRunner.class)
public class FormStepsTest extends SdkLaunchTest {
    private String token;
    private SNSAppActivity sdk;
    private Fragment screen;

    /** JavaScript launches the SDK for a new applicant with the one [step] (FormUser's fields and questionnaire); its form is on show. */
    private void launch(String step, Class<? extends Fragment> screenType) throws Exception {
        launch(step, screenType, FormUser.setUp(List.of(step)));
    }

    /** The same, with the set-up call's options [setUp]. */
    private void launch(String step, Class<? extends Fragment> screenType, JsonObject setUp) throws Exception {
        List<String> steps = List.of(step);
        token = JavaScriptSide.createApplicant(backend.baseUrl(), steps, null, null, setUp).get("token").getAsString();
        js.launch(token);
        Intent intent = JavaScriptSide.nextStartedActivity();
        sdk = Robolectric.buildActivity(SNSAppActivity.class, intent).setup().get();
        JavaScriptSide.runUntil(() -> screenType.isInstance(sdk.getCurrentScreen()) && !FormUser.items(sdk.getCurrentScreen()).isEmpty());
        screen = sdk.getCurrentScreen();
    }

    /** The status of the applicant's first step, on the backend. */
    private String stepStatus() throws Exception {
        return JavaScriptSide.applicant(backend.baseUrl(), token).getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString();
    }

    /** Presses the form's button whose action is [action] ("add_tin", or "remove_tin" of the first pair). */
    private void pressAction(String action) {
        List<FormField> items = FormUser.items(screen);
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position) instanceof FormAction && ((FormAction) items.get(position)).payload.action.equals(action)) {
                ((Button) FormUser.viewAt(screen, position).findViewById(R.id.sns_data_input)).performClick();
                JavaScriptSide.runUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no action " + action);
    }

    @Test
    public void savesTheDataWithTheTaxNumberLeftAndTheStepIsDone() throws Exception {
        launch("APPLICANT_DATA", ApplicantDataFragment.class);
        FormUser.fill(sdk, screen, "firstName", "Ann");
        FormUser.fill(sdk, screen, "lastName", "Lee");
        FormUser.fill(sdk, screen, "country", "Germ");
        FormUser.fill(sdk, screen, "phone", "+447911123456");
        pressAction("add_tin");
        pressAction("add_tin");
        pressAction("remove_tin");
        FormUser.fill(sdk, screen, "tin[1].country", "Fran");
        FormUser.fill(sdk, screen, "tin[1].number", "FR123");

        SdkUser.press(screen, R.id.sns_primary_button);

        StatusScreen status = new SdkUser(sdk).waitForScreen(StatusScreen.class);
        SdkUser.waitForText(status, R.id.sns_title, "Your documents are being reviewed");
        SdkUser.press(status, R.id.sns_primary_button);
        JavaScriptSide.runUntil(js::settled);
        assertEquals("Pending", js.result.get("status"));
        JsonObject applicant = JavaScriptSide.applicant(backend.baseUrl(), token);
        assertEquals("{\"country\":\"DEU\",\"customFields\":[{\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"dob\":\"\"}]}", applicant.get("profile").toString());
        assertEquals("+447911123456", applicant.get("phone").getAsString());
        JsonObject tins = applicant.getAsJsonArray("steps").get(0).getAsJsonObject().getAsJsonArray("fields").get(5).getAsJsonObject();
        assertEquals("{\"items\":[{\"country\":\"FRA\",\"number\":\"FR123\"}]}", tins.get("value").toString());
    }

    @Test
    public void prefillsTheFieldsFromTheSavedProfileAndTheCompleteTaxNumbers() throws Exception {
        launch("APPLICANT_DATA", ApplicantDataFragment.class, new Gson().fromJson("{\"fields\":[{\"name\":\"title\",\"options\":"
                + "[{\"value\":\"mr\",\"title\":\"Mr\"},{\"value\":\"ms\",\"title\":\"Ms\"}]},{\"name\":\"firstName\"},{\"name\":\"country\"},"
                + "{\"name\":\"phone\"},{\"name\":\"tin\"}],\"profile\":{\"title\":\"ms\",\"country\":\"FRA\",\"customFields\":[{\"firstName\":\"Ann\"}]},"
                + "\"tins\":[{\"country\":\"DEU\",\"number\":\"DE1\"},{\"number\":\"X2\"},{\"country\":\"ITA\",\"number\":\"IT3\"}]}", JsonObject.class));

        List<String> shown = new ArrayList<>();
        for (FormField item : FormUser.items(screen)) {
            if (!(item instanceof FormAction)) {
                shown.add(item.payload().id + "=" + item.getValue());
            }
        }
        assertEquals(List.of("title=ms", "firstName=Ann", "country=FRA", "phone=null", "tin[0].country=DEU", "tin[0].number=DE1",
                "tin[2].country=ITA", "tin[2].number=IT3"), shown);
    }

    @Test
    public void showsTheErrorsUnderTheFieldsAndSendsNothing() throws Exception {
        launch("APPLICANT_DATA", ApplicantDataFragment.class);
        FormUser.fill(sdk, screen, "firstName", "Ann");
        FormUser.fill(sdk, screen, "phone", "+4412");

        SdkUser.press(screen, R.id.sns_primary_button);

        JavaScriptSide.runUntil(() -> !FormUser.errors(screen).isEmpty());
        assertEquals(List.of("Last name: This field is required", "Country: This field is required", "Phone number: This value is not valid"),
                FormUser.errors(screen));
        assertEquals("init", stepStatus());
    }

    @Test
    public void answersTheQuestionnairePageByPageThroughThePickers() throws Exception {
        launch("QUESTIONNAIRE", SNSQuestionnaireFragment.class);
        FormUser.fill(sdk, screen, "occupation", "Teacher");

        SdkUser.press(screen, R.id.sns_primary_button);

        JavaScriptSide.runUntil(() -> !FormUser.errors(screen).isEmpty());
        assertEquals(List.of("Yearly income: This field is required"), FormUser.errors(screen));
        FormUser.fill(sdk, screen, "income", "High");
        FormUser.fill(sdk, screen, "source", "Inv");
        SdkUser.press(screen, R.id.sns_primary_button);
        SdkUser.waitForText(screen, R.id.sns_title, "Your account");
        FormUser.fill(sdk, screen, "use", "Savings,Trading");
        FormUser.fill(sdk, screen, "residence", "Fran,Ital");
        SdkUser.press(screen, R.id.sns_primary_button);

        JavaScriptSide.runUntil(js::settled);
        assertEquals("completed", stepStatus());
        assertEquals("{\"about\":{\"occupation\":[\"Teacher\"],\"income\":[\"high\"],\"source\":[\"investments\"]},"
                + "\"purpose\":{\"use\":[\"savings\",\"trading\"],\"residence\":[\"FRA\",\"ITA\"],\"comment\":[]}}",
                JavaScriptSide.applicant(backend.baseUrl(), token).get("answers").toString());
    }

    /** Closing the SDK when the configuration asks for the exit survey: a reason ticked and sent, the thanks shown, the SDK closed two seconds later. */
    @Test
    public void exitSurveySent() throws Exception {
        JsonObject extra = new JsonObject();
        extra.add("exitSurvey", new com.google.gson.Gson().fromJson(FormUser.EXIT_SURVEY, com.google.gson.JsonArray.class));
        token = JavaScriptSide.createApplicant(backend.baseUrl(), List.of("EMAIL_VERIFICATION"), null, null, extra).get("token").getAsString();
        js.launch(token);
        sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != null);
        sdk.onBackPressed();
        FormUser user = new FormUser();
        user.exitSurvey = "Privacy concerns";
        user.backendUrl = backend.baseUrl();
        user.token = token;
        user.answersExitSurvey(sdk, js);
        assertEquals("[\"privacy\"]", JavaScriptSide.applicant(backend.baseUrl(), token).getAsJsonObject("exitSurvey").get("reasons").toString());
        assertEquals("{success=true, status=Initial}", String.valueOf(js.result));
    }
}
