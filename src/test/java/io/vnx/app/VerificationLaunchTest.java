package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.data.network.NetworkModule;
import com.ixrevan.sns.internal.features.presentation.main.MainNavigator;
import com.ixrevan.sns.internal.features.presentation.main.MissingStepFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JavaScript launches the SDK through the React Native module against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationLaunchTest extends SdkLaunchTest {

    private SNSAppActivity launch(String token) {
        js.launch(token);
        Intent intent = JavaScriptSide.nextStartedActivity();
        assertNotNull("the SDK's activity is started", intent);
        return Robolectric.buildActivity(SNSAppActivity.class, intent).setup().get();
    }

    @Test
    public void goodTokenReachesTheSdkActivityAndTheFirstStep() throws Exception {
        SNSAppActivity sdk = launch(JavaScriptSide.createApplicant(backend.baseUrl(), Arrays.asList("PHONE_VERIFICATION", "EMAIL_VERIFICATION")));

        assertTrue(JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != null));
        MainNavigator navigator = sdk.getMainViewModel().getNavigator();
        assertEquals(2, navigator.getSteps().size());
        assertEquals("PHONE_VERIFICATION", navigator.typeOf(navigator.getCurrentStep()));
        assertEquals("PHONE_VERIFICATION", ((VerificationStepHostFragment) sdk.getCurrentScreen()).getIdDocSetType());
        assertTrue(js.events.contains("onEvent {payload={idDocSetType=PHONE_VERIFICATION}, eventType=StepInitiated}"));
    }

    @Test
    public void refusedTokenEndsInTheErrorResult() {
        SNSAppActivity sdk = launch("made-up");

        assertTrue(JavaScriptSide.runUntil(js::settled));
        assertEquals(false, js.result.get("success"));
        assertEquals("Failed", js.result.get("status"));
        assertEquals("Unauthorized", js.result.get("errorType"));
        assertTrue(sdk.isFinishing());
    }

    @Test
    public void closingTheSdkHandsBackTheCompletionResult() throws Exception {
        SNSAppActivity sdk = launch(JavaScriptSide.createApplicant(backend.baseUrl(), Arrays.asList("EMAIL_VERIFICATION")));
        assertTrue(JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != null));

        js.dismiss();

        assertTrue(JavaScriptSide.runUntil(js::settled));
        assertEquals(true, js.result.get("success"));
        assertEquals("Initial", js.result.get("status"));
        assertTrue(sdk.isFinishing());
        assertTrue(!SNSMobileSDK.isLaunched());
    }

    @Test
    public void aStepCompletedElsewhereIsPolled() throws Exception {
        String token = JavaScriptSide.createApplicant(backend.baseUrl(), Arrays.asList("PHONE_VERIFICATION", "EMAIL_VERIFICATION"));
        SNSAppActivity sdk = launch(token);
        assertTrue(JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != null));

        JavaScriptSide.completePhoneStep(backend.baseUrl(), token, "+447700900123");

        assertTrue("the poller reloads the applicant", JavaScriptSide.runUntil(() -> SNSMobileSDK.getState() == SNSSDKState.Incomplete.INSTANCE));
        assertTrue(js.events.contains("onStatusChanged {newStatus=Incomplete, prevStatus=Initial}"));
    }

    @Test
    public void aStepWithoutAScreenShowsItsType() throws Exception {
        SNSAppActivity sdk = launch(JavaScriptSide.createApplicant(backend.baseUrl(), Arrays.asList("PROOF_OF_PAYMENT")));

        assertTrue(JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != null));
        assertEquals("PROOF_OF_PAYMENT", ((MissingStepFragment) sdk.getCurrentScreen()).getStepType());
    }

    @Test
    public void launchWithoutTheBackendSettingIsRejected() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY);

        js.launch("any");

        assertTrue(js.rejection.startsWith("LAUNCH_FAILED"));
        assertEquals(null, JavaScriptSide.nextStartedActivity());
    }
}
