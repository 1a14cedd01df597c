package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;
import com.ixrevan.sns.internal.features.presentation.verification2.code.VerificationCodeFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.email.EmailFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.status.VerificationResultFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone and email verification through the SDK's real fragments, launched by JavaScript against the
 * backend stand-in: the user types a number or address, presses Continue, reads the code that the
 * stand-in sent and types it.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationFlowTest extends SdkLaunchTest {
    private String token;
    private String applicantId;
    private SdkUser user;

    /** JavaScript launches the SDK for a new applicant with [steps]. */
    private void launch(Integer resendAfterSeconds, String... steps) throws Exception {
        List<String> types = Arrays.asList(steps);
        JsonObject applicant = JavaScriptSide.createApplicant(backend.baseUrl(), types, resendAfterSeconds);
        token = applicant.get("token").getAsString();
        applicantId = applicant.get("applicantId").getAsString();
        js.launch(token);
        Intent intent = JavaScriptSide.nextStartedActivity();
        user = new SdkUser(Robolectric.buildActivity(SNSAppActivity.class, intent).setup().get());
    }

    private String lastCode() {
        return JavaScriptSide.awaitCode(backend.baseUrl(), applicantId).get("code").getAsString();
    }

    /**
     * The code sent, once [code]'s screen has the request's answer (its resend countdown shows): the backend keeps the
     * code before it answers, and a code typed before the answer is not sent.
     */
    private String sentCode(VerificationCodeFragment code) {
        assertTrue(JavaScriptSide.runUntil(() -> SdkUser.text(code, R.id.sns_resend_verification_code).toString().startsWith("Resend code in")));
        return lastCode();
    }

    /** Types the phone number and presses Continue; returns the code screen. */
    private VerificationCodeFragment sendPhoneCode() {
        PhoneVerificationFragment phone = user.waitFor(PhoneVerificationFragment.class);
        SdkUser.type(phone, R.id.sns_phone_id, "447911123456");
        SdkUser.waitForText(phone, R.id.sns_phone_id, "+44 7911 123456");
        SdkUser.press(phone, R.id.sns_primary_button);
        return user.waitFor(VerificationCodeFragment.class);
    }

    /** The status screen shows [text] with the approved icon. */
    private void assertVerified(String text) {
        VerificationResultFragment status = user.waitFor(VerificationResultFragment.class);
        SdkUser.waitForText(status, R.id.sns_status_comment, text);
        assertSame(SNSStepState.APPROVED, ((SNSImageView) status.getView().findViewById(R.id.sns_status_icon)).getStepState());
    }

    @Test
    public void verifiesAPhoneNumberAndGoesOnToTheNextStep() throws Exception {
        launch(null, "PHONE_VERIFICATION", "EMAIL_VERIFICATION");
        VerificationCodeFragment code = sendPhoneCode();
        SdkUser.waitForText(code, R.id.sns_subtitle, "We sent a code to +447911123456");

        SdkUser.type(code, R.id.sns_pin_code, sentCode(code));

        assertVerified("Your phone number is verified");
        user.waitFor(EmailFragment.class);
        assertEquals("+447911123456", JavaScriptSide.applicant(backend.baseUrl(), token).get("phone").getAsString());
        assertTrue(js.events.contains("onEvent {payload={idDocSetType=PHONE_VERIFICATION}, eventType=StepCompleted}"));
    }

    @Test
    public void theKeyboardsDoneSendsThePhoneNumber() throws Exception {
        launch(null, "PHONE_VERIFICATION");
        PhoneVerificationFragment phone = user.waitFor(PhoneVerificationFragment.class);
        SdkUser.type(phone, R.id.sns_phone_id, "447911123456");
        SdkUser.waitForText(phone, R.id.sns_phone_id, "+44 7911 123456");

        View button = phone.getView().findViewById(R.id.sns_primary_button);
        ((TextView) phone.getView().findViewById(R.id.sns_phone_id)).onEditorAction(6);
        assertFalse(button.isEnabled());

        VerificationCodeFragment code = user.waitFor(VerificationCodeFragment.class);
        SdkUser.waitForText(code, R.id.sns_subtitle, "We sent a code to +447911123456");
    }

    @Test
    public void verifiesAnEmailAddressAndFinishes() throws Exception {
        launch(null, "EMAIL_VERIFICATION");
        EmailFragment email = user.waitFor(EmailFragment.class);
        SdkUser.type(email, R.id.sns_email_id, "ann@example.com");
        SdkUser.press(email, R.id.sns_primary_button);
        VerificationCodeFragment code = user.waitFor(VerificationCodeFragment.class);

        SdkUser.type(code, R.id.sns_pin_code, sentCode(code));

        assertVerified("Your email address is verified");
        StatusScreen status = user.waitForScreen(StatusScreen.class);
        SdkUser.waitForText(status, R.id.sns_title, "Your documents are being reviewed");
        SdkUser.press(status, R.id.sns_primary_button);
        assertTrue(JavaScriptSide.runUntil(js::settled));
        assertEquals(true, js.result.get("success"));
        assertEquals("Pending", js.result.get("status"));
        assertEquals("ann@example.com", JavaScriptSide.applicant(backend.baseUrl(), token).get("email").getAsString());
    }

    @Test
    public void aWrongCodeShowsTheBackendsErrorText() throws Exception {
        launch(null, "PHONE_VERIFICATION");
        VerificationCodeFragment code = sendPhoneCode();
        String right = sentCode(code);

        SdkUser.type(code, R.id.sns_pin_code, right.equals("000000") ? "111111" : "000000");

        SdkUser.waitForText(code, R.id.sns_otp_error, "the code does not match the last one sent to +447911123456");
        assertEquals(View.VISIBLE, code.getView().findViewById(R.id.sns_otp_error).getVisibility());
        assertSame(code, user.screen());
        assertTrue(JavaScriptSide.applicant(backend.baseUrl(), token).get("phone").isJsonNull());
    }

    @Test
    public void aNewCodeMayBeAskedForAfterTheCountdown() throws Exception {
        launch(2, "PHONE_VERIFICATION");
        VerificationCodeFragment code = sendPhoneCode();
        String first = lastCode();
        TextView resend = code.getView().findViewById(R.id.sns_resend_verification_code);
        assertTrue(JavaScriptSide.runUntil(() -> resend.getText().toString().startsWith("Resend code in 00:0")));
        assertFalse(resend.isEnabled());

        SdkUser.waitForText(code, R.id.sns_resend_verification_code, "Resend code");
        SdkUser.press(code, R.id.sns_resend_verification_code);

        assertTrue(JavaScriptSide.runUntil(() -> {
            try {
                return !first.equals(lastCode());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    @Test
    public void anAddressThatTheCheckRefusesIsNotSent() throws Exception {
        launch(null, "EMAIL_VERIFICATION");
        EmailFragment email = user.waitFor(EmailFragment.class);
        SdkUser.type(email, R.id.sns_email_id, "ann.example.com");
        SdkUser.press(email, R.id.sns_primary_button);

        TextInputLayout field = email.getView().findViewById(R.id.sns_email);
        assertTrue(JavaScriptSide.runUntil(() -> field.getError() != null && "This is not a valid email address".contentEquals(field.getError())));
        assertFalse(email.getView().findViewById(R.id.sns_primary_button).isEnabled());
        assertSame(email, user.screen());
        assertNull(JavaScriptSide.lastCode(backend.baseUrl(), applicantId));
    }
}
