package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycStoreOwner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The eKYC step through the SDK's real screens, launched by JavaScript against the backend stand-in:
 * the country and source picked, the source's fields filled, the source's code confirmed (after a
 * wrong one and a resend), by OAuth on the provider's page or by the eID card (after a wrong PIN; a blocked card after its
 * PUK, a wrong one refused); and Skip, shown only where the configuration
 * allows it.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycTest extends SdkLaunchTest {
    private EkycUser user;
    private SNSAppActivity sdk;

    /** JavaScript launches the SDK for a new applicant with the E_KYC step (EkycUser's sources); its screen is on show. */
    private void launch(boolean allowSkip) throws Exception {
        JsonObject extra = new JsonObject();
        extra.add("ekyc", EkycUser.setUp(allowSkip));
        JsonObject applicant = JavaScriptSide.createApplicant(backend.baseUrl(), List.of("E_KYC"), 1, null, extra);
        user = new EkycUser();
        user.backendUrl = backend.baseUrl();
        user.token = applicant.get("token").getAsString();
        user.applicantId = applicant.get("applicantId").getAsString();
        js.launch(user.token);
        user.controller = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup();
        sdk = user.controller.get();
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() instanceof EkycStoreOwner);
    }

    private JsonObject applicant() throws Exception {
        return JavaScriptSide.applicant(backend.baseUrl(), user.token);
    }

    @Test
    public void confirmedByTheSourcesCodeAfterAWrongOneAndTheStepIsDone() throws Exception {
        launch(false);
        user.country = "GBR";
        user.source = "gb_credit";
        user.fields.put("firstName", "Ann");
        user.fields.put("lastName", "Lee");
        user.wrongCode = "000000";
        JavaScriptSide.runUntil(() -> SdkUser.text(sdk.getCurrentScreen(), R.id.sns_primary_button).length() > 0);
        assertEquals(View.GONE, sdk.getCurrentScreen().getView().findViewById(R.id.sns_skip).getVisibility());

        assertTrue(user.doesStep(sdk, js));

        assertEquals("The code is not valid", user.codeError.toString());
        assertEquals("{\"country\":\"GBR\",\"sourceId\":\"gb_credit\",\"fields\":{\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"dob\":\"\"},\"confirmed\":true}",
                applicant().get("ekyc").toString());
        assertEquals("completed", applicant().getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(js.stepCompleted("E_KYC"));
    }

    @Test
    public void confirmedByOAuthOnTheProvidersPageAndTheStepIsDone() throws Exception {
        launch(false);
        user.country = "DEU";
        user.source = "de_bankid";
        user.oauth = true;

        assertTrue(user.doesStep(sdk, js));

        assertEquals(Intent.ACTION_VIEW, user.page.getAction());
        assertEquals(backend.baseUrl() + "/test/applicants/" + user.applicantId + "/oauth", user.page.getDataString());
        assertEquals("{\"country\":\"DEU\",\"sourceId\":\"de_bankid\",\"fields\":{},\"confirmed\":true}", applicant().get("ekyc").toString());
        assertEquals("completed", applicant().getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** The eID source, the user's PIN [pin]. */
    private void eid(String pin) throws Exception {
        launch(false);
        user.country = "DEU";
        user.source = "de_eid";
        user.eidPin = pin;
    }

    @Test
    public void confirmedByTheEidCardAfterAWrongPinAndTheStepIsDone() throws Exception {
        eid("111111");
        user.cardPin = "123456";

        assertTrue(user.doesStep(sdk, js));

        assertEquals("Wrong PIN: 2 attempts left", user.pinError.toString());
        assertEquals("{\"country\":\"DEU\",\"sourceId\":\"de_eid\",\"fields\":{},\"confirmed\":true}", applicant().get("ekyc").toString());
        assertEquals("completed", applicant().getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aTransportPinChosenByItsButtonIsChangedAndTheCardIsRead() throws Exception {
        eid("12345");

        assertTrue(user.doesStep(sdk, js));

        assertEquals("{\"country\":\"DEU\",\"sourceId\":\"de_eid\",\"fields\":{},\"confirmed\":true}", applicant().get("ekyc").toString());
    }

    @Test
    public void aBlockedCardTakesOnlyItsPukThenThePinReadsIt() throws Exception {
        eid("123456");
        user.cardBlocked = true;
        user.puk = "0000000000";

        assertTrue(user.doesStep(sdk, js));

        assertEquals("Wrong PUK", user.pukError.toString());
        assertEquals("completed", applicant().getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aSourcesFieldShowsItsLabel() throws Exception {
        launch(false);
        user.country = "GBR";
        user.source = "gb_bank";

        assertFalse(user.doesStep(sdk, js));

        assertEquals(List.of("Account number: This field is required"), FormUser.errors(sdk.getCurrentScreen()));
    }

    @Test
    public void skipCompletesTheStepWithoutDataWhereAllowed() throws Exception {
        launch(true);
        user.skip = true;

        assertTrue(user.doesStep(sdk, js));

        assertEquals("completed", applicant().getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(applicant().get("ekyc").isJsonNull());
    }
}
