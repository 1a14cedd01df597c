package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.geo.GeoFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void aLocationOutsideEveryPlaceShowsTheInvalidLocationPageWhoseRetryCountsDown() throws Exception {
        launch();
        user.location = new double[] {48.8566, 2.3522};

        assertEquals(false, user.doesStep(sdk, js));

        GeoFragment screen = (GeoFragment) sdk.getCurrentScreen();
        TextView retry = screen.getView().findViewById(R.id.sns_primary_button);
        assertTrue(GeoUser.page(screen), GeoUser.page(screen).matches("Proof of address \\| We could not find an address at your location \\| or \\| "
                + "upload a document that shows your address \\| \\[Allow access in [0-9]+s\\] \\| \\[Upload a document\\]"));
        assertEquals(false, retry.isEnabled());
        JavaScriptSide.runUntil(() -> retry.isEnabled());
        assertEquals("Allow access", retry.getText().toString());
    }

    @Test
    public void locationServicesThatAreOffAreAskedForThenALiveFixIsUsed() throws Exception {
        launch();
        LocationManager locations = (LocationManager) sdk.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setLocationEnabled(false);
        GeoFragment screen = (GeoFragment) sdk.getCurrentScreen();
        SdkUser.press(screen, R.id.sns_primary_button);
        JavaScriptSide.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JavaScriptSide.runUntil(() -> Shadows.shadowOf(sdk).peekNextStartedActivity() != null);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", Shadows.shadowOf(sdk).getNextStartedActivity().getAction());
        Shadows.shadowOf(locations).setLocationEnabled(true);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        user.controller.pause().resume();
        JavaScriptSide.runUntil(() -> Shadows.shadowOf(sdk).getLastRequestedPermission() != null);
        Shadows.shadowOf(sdk.getApplication()).grantPermissions(Shadows.shadowOf(sdk).getLastRequestedPermission().requestedPermissions);
        sdk.onRequestPermissionsResult(Shadows.shadowOf(sdk).getLastRequestedPermission().requestCode,
                Shadows.shadowOf(sdk).getLastRequestedPermission().requestedPermissions, new int[] {0, 0});
        JavaScriptSide.runUntil(() -> !Shadows.shadowOf(locations).getLocationUpdateListeners().isEmpty());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.52);
        fix.setLongitude(-0.15);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Shadows.shadowOf(locations).simulateLocation(fix);

        JavaScriptSide.runUntil(() -> !FormUser.items(screen).isEmpty());
        assertEquals(List.of("Country: United Kingdom", "Town: London (read-only)", "Street: 221B Baker Street", "Post code: NW1 6XE (read-only)"),
                GeoUser.shownFields(screen));
    }
}
