package io.vnx.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.features.presentation.geo.GeoFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a user does on the geo step's screen (proof of address by location), and what they see: reads
 * the info page, taps Allow access, answers the system's location permission (Allow, or Deny and then
 * the settings dialog), has a location fix (Robolectric's location shadow), reads and edits the address
 * form and presses Continue. Used by the start command and the tests.
 */
final class GeoUser {
    /** The place that the backend stand-in knows for the start command's applicant (unless --place names others), as LAT,LON,COUNTRY,TOWN,STREET,POSTCODE. */
    static final String PLACE = "51.52,-0.15,GBR,London,221B Baker Street,NW1 6XE";
    private static final String[] ADDRESS = {"country", "town", "street", "postCode"};

    /** The fix the device has (latitude, longitude), null without one. */
    double[] location;
    /** The user denies the permission, then opens the settings from the dialog and returns [grantsInSettings]. */
    boolean denies;
    boolean grantsInSettings;
    /** The user uploads a document instead when the screen offers it (the start command's --file). */
    boolean uploadsInstead;
    /** The places that the backend knows (--place, as PLACE). */
    final List<String> places = new java.util.ArrayList<>();
    /** What the user types into the address form, by field name. */
    Map<String, String> fields = new LinkedHashMap<>();
    String backendUrl;
    String token;
    /** The SDK's activity, for the return from the settings (pause, resume). */
    ActivityController<SNSAppActivity> controller;

    /** The set-up call's member for the geo step: the places that the backend knows. */
    static void setUp(JsonObject body) {
        setUp(body, List.of());
    }

    /** The same for [places] (as PLACE; none: PLACE): each a box of 0.02° around LAT,LON, and its address. */
    static void setUp(JsonObject body, List<String> places) {
        JsonArray known = new JsonArray();
        for (String place : places.isEmpty() ? List.of(PLACE) : places) {
            String[] parts = place.split(",", 2 + ADDRESS.length);
            double lat = Double.parseDouble(parts[0]);
            double lon = Double.parseDouble(parts[1]);
            JsonObject address = new JsonObject();
            for (int i = 2; i < parts.length; i++) {
                address.addProperty(ADDRESS[i - 2], parts[i]);
            }
            JsonObject entry = new JsonObject();
            entry.add("box", new Gson().toJsonTree(new double[] {lat - 0.02, lon - 0.02, lat + 0.02, lon + 0.02}));
            entry.add("address", address);
            known.add(entry);
        }
        body.add("places", known);
    }

    /** Does the geo step when it is on show; false when there is nothing to do or the step stays. */
    boolean doesStep(SNSAppActivity sdk, JavaScriptSide js) throws Exception {
        if (!(sdk.getCurrentScreen() instanceof GeoFragment) || (location == null && !denies)) {
            return false;
        }
        GeoFragment screen = (GeoFragment) sdk.getCurrentScreen();
        String type = screen.getIdDocSetType();
        JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_primary_button).length() > 0);
        System.out.println(type + ": " + screen.getClass().getSimpleName() + ": " + page(screen));
        LocationManager locations = (LocationManager) sdk.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setLocationEnabled(true);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (location != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(location[0]);
            fix.setLongitude(location[1]);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Shadows.shadowOf(locations).simulateLocation(fix);
            System.out.println("  the device's location: " + location[0] + "," + location[1]);
        }
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
        SdkUser.press(screen, R.id.sns_primary_button);
        answersPermission(sdk, screen);
        JavaScriptSide.runUntil(() -> !FormUser.items(screen).isEmpty() || !page(screen).equals(pageBefore));
        if (FormUser.items(screen).isEmpty()) {
            System.out.println("  the screen shows: " + page(screen));
            return uploadsInstead && uploadsADocument(sdk, screen);
        }
        while (true) {
            System.out.println("  address form: " + String.join("; ", shownFields(screen)));
            for (Map.Entry<String, String> field : fields.entrySet()) {
                FormUser.fill(sdk, screen, field.getKey(), field.getValue());
            }
            fields = Map.of();
            List<FormField> before = FormUser.items(screen);
            System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
            SdkUser.press(screen, R.id.sns_primary_button);
            JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != screen || FormUser.items(screen) != before);
            if (js.settled() || sdk.getCurrentScreen() != screen) {
                break;
            }
            System.out.println("  not sent; the screen shows: " + String.join("; ", errors(screen)));
            return false;
        }
        System.out.println("  saved: address " + JavaScriptSide.applicant(backendUrl, token).get("address"));
        System.out.println("  step done: " + type + (js.stepCompleted(type) ? " (event StepCompleted)" : ""));
        return true;
    }

    private String pageBefore;

    /** Presses "Upload a document" where the page offers it: the step goes to the proof-of-address document screen. */
    private static boolean uploadsADocument(SNSAppActivity sdk, GeoFragment screen) {
        TextView upload = screen.getView().findViewById(R.id.sns_secondary_button);
        if (upload.getVisibility() != View.VISIBLE) {
            return false;
        }
        System.out.println("  user presses \"" + upload.getText() + "\"");
        upload.performClick();
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != screen && sdk.getCurrentScreen() != null && sdk.getCurrentScreen().getView() != null);
        System.out.println("  the step goes to: " + sdk.getCurrentScreen().getClass().getName());
        return true;
    }

    /** The system's permission request: the user allows, or denies and then goes through the settings dialog. */
    private void answersPermission(SNSAppActivity sdk, GeoFragment screen) {
        ShadowActivity activity = Shadows.shadowOf(sdk);
        JavaScriptSide.runUntil(() -> activity.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        pageBefore = page(screen);
        System.out.println("  the system asks for " + String.join(", ", request.requestedPermissions) + "; user taps " + (denies ? "Deny" : "Allow"));
        if (!denies) {
            Shadows.shadowOf(sdk.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, denies ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
        sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        if (!denies) {
            return;
        }
        JavaScriptSide.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("  dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        System.out.println("  user presses \"" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "\"");
        activity.clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JavaScriptSide.runUntil(() -> activity.peekNextStartedActivity() != null);
        Intent opened = activity.getNextStartedActivity();
        System.out.println("  opened: " + opened.getAction() + " " + opened.getDataString());
        if (grantsInSettings) {
            Shadows.shadowOf(sdk.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        System.out.println("  user " + (grantsInSettings ? "allows location access in the settings" : "changes nothing in the settings") + " and returns");
        controller.pause().resume();
    }

    /** The info page as the user reads it: icon, title, subtitles and the buttons on show. */
    static String page(Fragment screen) {
        View view = screen.getView();
        StringBuilder page = new StringBuilder();
        for (int id : new int[] {R.id.sns_title, R.id.sns_subtitle, R.id.sns_subtitle_divider, R.id.sns_subtitle2, R.id.sns_primary_button, R.id.sns_secondary_button}) {
            TextView text = view.findViewById(id);
            if (text.getVisibility() == View.VISIBLE && text.length() > 0) {
                page.append(page.length() == 0 ? "" : " | ").append(id == R.id.sns_primary_button || id == R.id.sns_secondary_button ? "[" + text.getText() + "]" : text.getText());
            }
        }
        return page.toString();
    }

    /** The errors shown under the form's fields, as "label: error". */
    static List<String> errors(Fragment screen) {
        List<String> errors = new java.util.ArrayList<>();
        List<FormField> items = FormUser.items(screen);
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position).getError() != null) {
                errors.add(FormUser.viewAt(screen, position).getLabel() + ": " + FormUser.viewAt(screen, position).getError());
            }
        }
        return errors;
    }

    /** The form's fields as "label: value", read-only ones marked. */
    static List<String> shownFields(Fragment screen) {
        List<String> shown = new java.util.ArrayList<>();
        List<FormField> items = FormUser.items(screen);
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position).payload().label == null || items.get(position).payload().id == null) {
                continue;
            }
            SNSApplicantDataBaseFieldView view = FormUser.viewAt(screen, position);
            if (view.getEditText() != null) {
                shown.add(view.getLabel() + ": " + view.getEditText().getText() + (view.getEditText().isEnabled() ? "" : " (read-only)"));
            }
        }
        return shown;
    }
}
