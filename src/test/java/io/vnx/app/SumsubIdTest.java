package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reusable identity, from the status screen's banner: the consent, the answers, the web page. */
@RunWith(RobolectricTestRunner.class)
public class SumsubIdTest extends SdkLaunchTest {

    private String launchToStatus() throws Exception {
        JsonObject setUp = new JsonObject();
        setUp.add("steps", new Gson().toJsonTree(List.of()));
        setUp.add("verified", new Gson().toJsonTree(List.of("PHONE_VERIFICATION", "IDENTITY")));
        setUp.addProperty("reviewStatus", "completed");
        String token = JavaScriptSide.createApplicant(backend.baseUrl(), setUp).get("token").getAsString();
        js.launch(token);
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        this.sdk = sdk;
        return token;
    }

    private SNSAppActivity sdk;

    /** A user who ticks the consent, answers [answer], ticks [documents] and gives [email]. */
    private static SumsubIdUser consenting(String answer, List<String> documents, String email) {
        SumsubIdUser user = new SumsubIdUser();
        user.consent = true;
        user.answer = answer;
        user.documents = documents;
        user.email = email;
        return user;
    }

    @Test
    public void theConsentedAnswersAreStoredAndTheWebPageEndsTheFlow() throws Exception {
        String token = launchToStatus();

        consenting("Opening a bank account", List.of("PHONE_VERIFICATION", "IDENTITY", "PASSPORT"), "ann@example.com").reusesIdentity(sdk);

        JsonObject stored = JavaScriptSide.applicant(backend.baseUrl(), token).getAsJsonObject("sumsubId");
        assertEquals("Opening a bank account", stored.get("answer").getAsString());
        assertEquals("ann@example.com", stored.get("email").getAsString());
        assertEquals("[\"PHONE_VERIFICATION\",\"IDENTITY\",\"IDENTITY:PASSPORT\"]", stored.get("documents").toString());
        assertTrue(sdk.getCurrentScreen() instanceof StatusScreen);
    }

    @Test
    public void theChoiceOfAnUntickedGroupIsNotShared() throws Exception {
        String token = launchToStatus();

        consenting("Gym membership", List.of("PHONE_VERIFICATION"), "li.wei@example.net").reusesIdentity(sdk);

        assertEquals("[\"PHONE_VERIFICATION\"]", JavaScriptSide.applicant(backend.baseUrl(), token).getAsJsonObject("sumsubId").get("documents").toString());
    }

    @Test
    public void withoutConsentOrWithAWrongEmailNothingIsStored() throws Exception {
        String token = launchToStatus();
        SumsubIdUser user = new SumsubIdUser();
        user.reusesIdentity(sdk);
        assertFalse("Continue waits for the consent", user.continueEnabledUnticked);
        user.consent = true;
        user.answer = "Renting a flat";
        user.email = "ann.example.com";
        user.reusesIdentity(sdk);

        JsonObject applicant = JavaScriptSide.applicant(backend.baseUrl(), token);
        assertTrue(!applicant.has("sumsubId") || applicant.get("sumsubId").isJsonNull());
        assertTrue(sdk.getCurrentScreen() instanceof StatusScreen);
    }
}
