package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixrevan.sns.internal.features.presentation.geo.GeoFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The proof-of-address step by location through the SDK's real screens, launched by JavaScript
 * against the backend stand-in: the user allows location access (or denies it and allows it in the
 * settings that the dialog opens), the address of the location shows in the form, the user edits it
 * and presses Continue, and the address is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoStepTest extends SdkLaunchTest {
    private final GeoUser user = new GeoUser();
    private SNSAppActivity sdk;

    /** JavaScript launches the SDK for a new applicant with a proof-of-address step and the known places; the geo screen is on show. */
    private void launch() throws Exception {
        JsonObject places = new JsonObject();
        GeoUser.setUp(places);
        user.token = JavaScriptSide.createApplicant(backend.baseUrl(), List.of("PROOF_OF_RESIDENCE"), null, null, places).get("token").getAsString();
        user.backendUrl = backend.baseUrl();
        user.location = new double[] {51.5237, -0.1585};
        js.launch(user.token);
        Intent intent = JavaScriptSide.nextStartedActivity();
        user.controller = Robolectric.buildActivity(SNSAppActivity.class, intent).setup();
        sdk = user.controller.get();
        new SdkUser(sdk).waitForScreen(GeoFragment.class);
    }

    private JsonObject applicant() throws Exception {
        return JavaScriptSide.applicant(backend.baseUrl(), user.token);
    }

    @Test
    public void theAddressOfTheLocationIsConfirmedAndStored() throws Exception {
        launch();
        user.fields = Map.of("street", "10 Baker Street");

        assertTrue(user.doesStep(sdk, js));

        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertEquals("{\"country\":\"GBR\",\"town\":\"London\",\"street\":\"10 Baker Street\",\"postCode\":\"NW1 6XE\"}", applicant().get("address").toString());
        assertEquals("completed", applicant().getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aDeniedPermissionGoesToTheSettingsDialogAndIsCheckedAgainOnReturn() throws Exception {
        launch();
        user.denies = true;
        user.grantsInSettings = true;

        assertTrue(user.doesStep(sdk, js));

        assertEquals("221B Baker Street", applicant().getAsJsonObject("address").get("street").getAsString());
    }
}
