package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.core.data.network.ApiException;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.consent.AgreementSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.error.ErrorController;
import com.ixrevan.sns.internal.features.presentation.error.ErrorViewStateProducer;
import com.ixrevan.sns.internal.features.presentation.error.Normal;
import com.ixrevan.sns.internal.features.presentation.main.MainViewModel;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;
import com.ixrevan.sns.internal.features.presentation.support.SupportFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.email.EmailFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that are no step, through the launcher's path: error, restrictions, support, status, consent. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends SdkLaunchTest {
    private SdkUser user;
    private String applicantId;

    /** The set-up call's body for an applicant with the email step. */
    private static JsonObject emailStep() {
        JsonObject body = new JsonObject();
        body.add("steps", new Gson().toJsonTree(Collections.singletonList("EMAIL_VERIFICATION")));
        return body;
    }

    private SNSAppActivity launch(JsonObject body) throws Exception {
        JsonObject applicant = JavaScriptSide.createApplicant(backend.baseUrl(), body);
        applicantId = applicant.get("applicantId").getAsString();
        js.launch(applicant.get("token").getAsString());
        Intent intent = JavaScriptSide.nextStartedActivity();
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, intent).setup().get();
        user = new SdkUser(sdk);
        return sdk;
    }

    @Test
    public void aFailedCallShowsTheErrorScreenAndTheRetryGoesOn() throws Exception {
        JsonObject body = emailStep();
        body.add("fail", new Gson().toJsonTree(Collections.singletonList("GET /resources/sdk/navigation")));
        launch(body);

        ErrorController error = user.waitForScreen(ErrorController.class);
        SdkUser.waitForText(error, R.id.sns_title, "Something went wrong");
        assertEquals("Try again", SdkUser.text(error, R.id.sns_primary_button).toString());
        SdkUser.press(error, R.id.sns_primary_button);

        user.waitFor(EmailFragment.class);
    }

    @Test
    public void aReviewedApplicantSeesItsStatusAndClosesTheSdk() throws Exception {
        JsonObject body = new JsonObject();
        body.add("steps", new Gson().toJsonTree(Collections.emptyList()));
        body.addProperty("reviewStatus", "completed");
        launch(body);

        StatusScreen status = user.waitForScreen(StatusScreen.class);
        SdkUser.waitForText(status, R.id.sns_title, "Your verification is reviewed");
        assertTrue(SdkUser.text(status, R.id.sns_banner).toString().startsWith("Reuse your verified identity"));
        SdkUser.press(status, R.id.sns_primary_button);

        assertTrue(JavaScriptSide.runUntil(js::settled));
        assertEquals(true, js.result.get("success"));
        assertEquals("Approved", js.result.get("status"));
    }

    @Test
    public void aRestrictionIsShownAndTheFlowGoesOnOnceItIsLifted() throws Exception {
        JsonObject body = emailStep();
        JsonObject restriction = new JsonObject();
        restriction.addProperty("code", "vpn");
        restriction.addProperty("reloadAvailable", true);
        body.add("restriction", restriction);
        launch(body);

        RestrictionsFragment restricted = user.waitForScreen(RestrictionsFragment.class);
        SdkUser.waitForText(restricted, R.id.sns_error_title, "Turn off your VPN");
        assertEquals("Reload", SdkUser.text(restricted, R.id.sns_primary_button).toString());
        JavaScriptSide.liftRestriction(backend.baseUrl(), applicantId);
        SdkUser.press(restricted, R.id.sns_primary_button);

        user.waitFor(EmailFragment.class);
    }

    @Test
    public void supportCopiesTheApplicantIdAndOpensAnItem() throws Exception {
        SNSAppActivity sdk = launch(emailStep());
        user.waitFor(EmailFragment.class);
        sdk.findViewById(R.id.sns_toolbar_support).performClick();

        SupportFragment support = user.waitForScreen(SupportFragment.class);
        SdkUser.waitForText(support, R.id.sns_applicant_id, applicantId);
        SdkUser.press(support, R.id.sns_copy);
        ClipboardManager clipboard = (ClipboardManager) sdk.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(applicantId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ((LinearLayout) support.getView().findViewById(R.id.sns_support_items)).getChildAt(0).performClick();
        assertEquals("mailto:support@example.com", shadowOf(sdk).getNextStartedActivity().getDataString());

        sdk.onBackPressed();
        user.waitFor(EmailFragment.class);
    }

    @Test
    public void theApplicantAgreesBeforeTheFirstStep() throws Exception {
        JsonObject body = emailStep();
        body.add("agreements", new Gson().toJsonTree(Arrays.asList("GBR", "USA")));
        SNSAppActivity sdk = launch(body);

        AgreementSelectorFragment consent = user.waitForScreen(AgreementSelectorFragment.class);
        SdkUser.waitForText(consent, R.id.sns_title, "Choose your country");
        View accept = consent.getView().findViewById(R.id.sns_primary_button);
        assertFalse(accept.isEnabled());
        ((RadioGroup) consent.getView().findViewById(R.id.sns_countries)).getChildAt(1).performClick();
        JavaScriptSide.runUntil(accept::isEnabled);
        ClickableSpan[] links = ConsentUser.links(consent);
        assertEquals("shown: Terms of service (USA) You may use the service to verify your identity.", ConsentUser.tap(sdk, consent, links[0]));
        assertEquals("opened: android.intent.action.VIEW https://example.com/privacy", ConsentUser.tap(sdk, consent, links[links.length - 1]));
        SdkUser.press(consent, R.id.sns_primary_button);

        user.waitFor(EmailFragment.class);
        assertEquals("USA", ServiceLocator.INSTANCE.getComponent().dynamicRepository.getValue().getApplicant().remoteMeta.code);
        assertEquals("Analytics event: {event=click, control=continueButton, country=USA, titleKey=agreements.terms.USA}", ConsentUser.analytics(consent));
    }

    @Test
    public void aCodeWithoutTextsShowsEmptyTextsAndCloseWithoutReloadEndsTheSdk() throws Exception {
        JsonObject body = emailStep();
        JsonObject restriction = new JsonObject();
        restriction.addProperty("code", "proxy");
        body.add("restriction", restriction);
        launch(body);

        RestrictionsFragment restricted = user.waitForScreen(RestrictionsFragment.class);
        SdkUser.waitForText(restricted, R.id.sns_primary_button, "Close");
        assertEquals("", SdkUser.text(restricted, R.id.sns_error_title).toString());
        assertEquals("", SdkUser.text(restricted, R.id.sns_error_subtitle).toString());
        SdkUser.press(restricted, R.id.sns_primary_button);

        assertTrue(JavaScriptSide.runUntil(js::settled));
    }

    /** A failed call's kind chooses the error screen's texts: only a fatal error offers Close instead of a retry. */
    @Test
    public void theErrorKindsTextsAndButtons() {
        Map<String, String> strings = new HashMap<>();
        for (String kind : new String[] {"network", "fail", "fatal"}) {
            strings.put("sns_oops_" + kind + "_title", kind + " title");
            strings.put("sns_oops_" + kind + "_html", kind + " <b>text</b>");
        }
        strings.put("sns_oops_action_retry", "Try again");
        strings.put("sns_oops_action_close", "Close");
        DynamicRepository repository = new DynamicRepository(strings);

        Normal network = ErrorViewStateProducer.presentationOf(MainViewModel.errorOf(new IOException("offline")), repository);
        Normal failed = ErrorViewStateProducer.presentationOf(MainViewModel.errorOf(new ApiException(500, "server_error", "down", null)), repository);
        Normal fatal = ErrorViewStateProducer.presentationOf(MainViewModel.errorOf(new IllegalStateException("broken")), repository);

        assertEquals("network title", network.title.toString());
        assertEquals("network text", network.subtitle.toString());
        assertEquals("Try again", network.button);
        assertEquals("fail title", failed.title.toString());
        assertEquals("Try again", failed.button);
        assertEquals("fatal title", fatal.title.toString());
        assertEquals("Close", fatal.button);
    }
}
