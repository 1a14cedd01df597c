package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.EnterPhoneFragment;
import com.ixrevan.sns.internal.features.presentation.videoident.service.SNSVideoChatService;
import com.ixrevan.sns.internal.features.presentation.videoident.service.SNSVideoChatServiceLauncher;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

/** The video ident step: the phone number, the session, the call's service and its close broadcast. */
@RunWith(RobolectricTestRunner.class)
public class VideoIdentTest extends SdkLaunchTest {
    private SNSAppActivity sdk;
    private String token;

    /** JavaScript launches the SDK for an applicant with the VIDEO_IDENT step; the user types the number. */
    private EnterPhoneFragment launchAndTypePhone(JsonObject setUp) throws Exception {
        setUp.add("steps", new Gson().toJsonTree(List.of("VIDEO_IDENT")));
        token = JavaScriptSide.createApplicant(backend.baseUrl(), setUp).get("token").getAsString();
        js.launch(token);
        sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        EnterPhoneFragment screen = new SdkUser(sdk).waitForScreen(EnterPhoneFragment.class);
        SdkUser.waitForText(screen, R.id.sns_title, "Verify your phone number");
        SdkUser.type(screen, R.id.sns_phone_id, "447911123456");
        SdkUser.waitForText(screen, R.id.sns_phone_id, "+44 7911 123456");
        return screen;
    }

    @Test
    public void thePhoneStartsTheCallWhoseServiceStopsOnItsBroadcast() throws Exception {
        EnterPhoneFragment screen = launchAndTypePhone(new JsonObject());

        SdkUser.press(screen, R.id.sns_primary_button);
        assertFalse("Submit locks the button", screen.getView().findViewById(R.id.sns_primary_button).isEnabled());
        assertTrue(JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != screen));

        assertTrue(js.events.contains("onEvent {payload={idDocSetType=VIDEO_IDENT}, eventType=StepCompleted}"));
        JsonObject videoIdent = JavaScriptSide.applicant(backend.baseUrl(), token).getAsJsonObject("videoIdent");
        assertEquals("+447911123456", videoIdent.get("phone").getAsString());
        Intent started = Shadows.shadowOf(sdk.getApplication()).getNextStartedService();
        assertEquals(SNSVideoChatService.ACTION_START_FOREGROUND, started.getAction());
        ServiceController<SNSVideoChatService> call = Robolectric.buildService(SNSVideoChatService.class, started).create().startCommand(0, 1);
        ShadowService service = Shadows.shadowOf(call.get());
        assertEquals(videoIdent.get("session").getAsString(), call.get().getSession().id);
        assertEquals(token, call.get().getToken());
        assertEquals("+447911123456", service.getLastForegroundNotification().extras.getString(android.app.Notification.EXTRA_TEXT));

        SNSVideoChatServiceLauncher.INSTANCE.stop(sdk);
        assertTrue(JavaScriptSide.runUntil(service::isStoppedBySelf));
        assertTrue(service.isForegroundStopped());
        call.destroy();
    }

    @Test
    public void aFailedSessionShowsTheErrorStartsNoCallAndUnlocksSubmit() throws Exception {
        JsonObject setUp = new JsonObject();
        setUp.add("fail", new Gson().toJsonTree(List.of("POST /resources/applicants/-/videoIdent/session")));
        EnterPhoneFragment screen = launchAndTypePhone(setUp);

        SdkUser.press(screen, R.id.sns_primary_button);

        TextInputLayout field = screen.getView().findViewById(R.id.sns_phone);
        assertTrue(JavaScriptSide.runUntil(() -> field.getError() != null));
        assertNull(Shadows.shadowOf(sdk.getApplication()).getNextStartedService());
        assertTrue(JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_primary_button).isEnabled()));
        SdkUser.press(screen, R.id.sns_primary_button);
        assertTrue(JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != screen));
        assertEquals(SNSVideoChatService.ACTION_START_FOREGROUND, Shadows.shadowOf(sdk.getApplication()).getNextStartedService().getAction());
    }
}
