package com.ixrevan.sns.internal.features.presentation.verification2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.data.model.SNSCompletionResult;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.internal.core.common.CompletionResult;
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState;
import com.ixrevan.sns.internal.features.data.model.common.ApiError;
import com.ixrevan.sns.internal.features.data.model.common.ApiException;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.RequiredStep;
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.applicant.VerificationApi;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.presentation.verification2.code.VerificationCodeFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.email.EmailFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.status.VerificationResultFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone and email verification steps through their real fragments: number or address, code,
 * status. The backend is an in-test VerificationApi that issues the code "123456".
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationFlowTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_SNS);
            super.onCreate(savedInstanceState);
        }
    }

    /** Issues the code "123456"; any other code is refused with the backend's error. */
    static class Backend implements VerificationApi {
        final List<String> calls = new ArrayList<>();
        final Map<String, String> verified = new HashMap<>();
        long resendAfterSeconds = 60;

        @Override
        public Object requestCode(String channel, String value, Continuation<? super Long> continuation) {
            calls.add("request " + channel + " " + value);
            return resendAfterSeconds;
        }

        @Override
        public Object confirmCode(String channel, String value, String code, Continuation<? super Boolean> continuation) {
            calls.add("confirm " + channel + " " + value + " " + code);
            if (!"123456".equals(code)) {
                return sneakyThrow(new ApiException(new ApiError(400, "wrong_code", "The code is not right")));
            }
            verified.put(channel, value);
            return true;
        }

        /** Throws [error] from a method that declares no exceptions, as the Kotlin interface's callers expect. */
        @SuppressWarnings("unchecked")
        static <E extends Throwable> Object sneakyThrow(Throwable error) throws E {
            throw (E) error;
        }

        @Override
        public Object fetchApplicant(Continuation<? super Applicant> continuation) {
            return applicant(verified.get("email"), verified.get("phone"),
                    verified.containsKey("phone") ? "completed" : "init", verified.containsKey("email") ? "completed" : "init");
        }
    }

    static Applicant applicant(String email, String phone, String phoneStatus, String emailStatus) {
        List<RequiredStep> steps = new ArrayList<>();
        steps.add(new RequiredStep(new DocumentType("PHONE_VERIFICATION"), phoneStatus, null));
        steps.add(new RequiredStep(new DocumentType("EMAIL_VERIFICATION"), emailStatus, null));
        return new Applicant("a1", email, phone, "init", steps);
    }

    final Backend backend = new Backend();
    DomainComponent component;
    VerificationStepHostFragment host;

    /** Starts the step for [type] the way the SDK's navigator does: its host fragment in an activity. */
    void start(ValidationIdentifierType type) throws Exception {
        Map<String, String> strings = new HashMap<>();
        strings.put("sns_confirmation_contact_action_send", "Continue");
        strings.put("sns_confirmation_code_action_resend", "Resend code");
        strings.put("sns_confirmation_code_resendCountdown", "Resend code in {time}");
        strings.put("sns_confirmation_code_phone_subtitle", "Code sent to {phone}");
        strings.put("sns_confirmation_contact_email_isNotValid", "This is not an email address");
        strings.put("sns_confirmation_result_phone_success_title", "Phone verified");
        strings.put("sns_confirmation_result_email_success_title", "Email verified");
        component = new DomainComponent(null, CommonRepository::new,
                () -> new DynamicRepository2(strings, "en-GB"), () -> new ApplicantRepositoryHolder(backend));
        ServiceLocator.setComponent(component);
        component.commonRepository.getValue().setApplicant(applicant(null, null, "init", "init"));

        AppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        host = new VerificationStepHostFragment();
        Bundle args = new Bundle();
        args.putSerializable("VerificationType", type);
        host.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one (the countdowns read the real
     * clock), until [condition] holds; fails after about five seconds.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Waits until the step shows a [screen] with its view, and returns it. */
    <T extends Fragment> T waitForScreen(Class<T> screen) throws InterruptedException {
        waitUntil(() -> {
            Fragment current = host.getChildFragmentManager().findFragmentById(R.id.sns_verification_container);
            return screen.isInstance(current) && current.getView() != null;
        });
        return screen.cast(host.getChildFragmentManager().findFragmentById(R.id.sns_verification_container));
    }

    static void type(Fragment screen, int fieldId, String text) {
        ((EditText) screen.getView().findViewById(fieldId)).setText(text);
    }

    static TextView view(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    void clickWhenEnabled(Fragment screen, int buttonId) throws InterruptedException {
        TextView button = view(screen, buttonId);
        waitUntil(button::isEnabled);
        button.performClick();
    }

    /** Types [code] into the code screen and waits for the backend's answer. */
    VerificationCodeFragment enterCode(String channel, String value, String code) throws InterruptedException {
        VerificationCodeFragment codeScreen = waitForScreen(VerificationCodeFragment.class);
        waitUntil(() -> backend.calls.contains("request " + channel + " " + value));
        type(codeScreen, R.id.sns_pin_code, code);
        waitUntil(() -> backend.calls.contains("confirm " + channel + " " + value + " " + code));
        return codeScreen;
    }

    /** The status screen shows [title] as verified, and two seconds later the step is done. */
    void assertVerified(String title) throws InterruptedException {
        VerificationResultFragment status = waitForScreen(VerificationResultFragment.class);
        waitUntil(() -> title.contentEquals(view(status, R.id.sns_status_comment).getText()));
        SNSImageView icon = status.getView().findViewById(R.id.sns_status_icon);
        assertSame(SNSStepState.APPROVED, icon.getStepState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> !component.completions.getReplayCache().isEmpty());
        CompletionResult result = component.completions.getReplayCache().get(0);
        assertSame(SNSCompletionResult.SuccessTermination.INSTANCE, ((CompletionResultSuccess) result).result);
    }

    @Test
    public void verifiesAPhoneNumber() throws Exception {
        start(ValidationIdentifierType.PHONE);
        PhoneVerificationFragment phone = waitForScreen(PhoneVerificationFragment.class);
        type(phone, R.id.sns_phone_id, "447911123456");
        waitUntil(() -> "+44 7911 123456".contentEquals(view(phone, R.id.sns_phone_id).getText()));
        clickWhenEnabled(phone, R.id.sns_primary_button);

        VerificationCodeFragment code = waitForScreen(VerificationCodeFragment.class);
        waitUntil(() -> "Code sent to +447911123456".contentEquals(view(code, R.id.sns_subtitle).getText()));
        enterCode("phone", "+447911123456", "123456");
        assertVerified("Phone verified");
        assertEquals("+447911123456", backend.verified.get("phone"));
    }

    @Test
    public void verifiesAnEmailAddress() throws Exception {
        start(ValidationIdentifierType.EMAIL);
        EmailFragment email = waitForScreen(EmailFragment.class);
        type(email, R.id.sns_email_id, "ann@example.com");
        clickWhenEnabled(email, R.id.sns_primary_button);

        enterCode("email", "ann@example.com", "123456");
        assertVerified("Email verified");
        assertEquals("ann@example.com", backend.verified.get("email"));
    }

    @Test
    public void aWrongCodeShowsTheBackendsError() throws Exception {
        start(ValidationIdentifierType.PHONE);
        PhoneVerificationFragment phone = waitForScreen(PhoneVerificationFragment.class);
        type(phone, R.id.sns_phone_id, "447911123456");
        clickWhenEnabled(phone, R.id.sns_primary_button);

        VerificationCodeFragment code = enterCode("phone", "+447911123456", "654321");
        TextView error = view(code, R.id.sns_otp_error);
        waitUntil(() -> "The code is not right".contentEquals(error.getText()));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertSame(code, waitForScreen(VerificationCodeFragment.class));
        assertFalse(backend.verified.containsKey("phone"));
    }

    @Test
    public void aNewCodeMayBeAskedForAfterTheCountdown() throws Exception {
        backend.resendAfterSeconds = 2;
        start(ValidationIdentifierType.PHONE);
        PhoneVerificationFragment phone = waitForScreen(PhoneVerificationFragment.class);
        type(phone, R.id.sns_phone_id, "447911123456");
        clickWhenEnabled(phone, R.id.sns_primary_button);

        VerificationCodeFragment code = waitForScreen(VerificationCodeFragment.class);
        TextView resend = view(code, R.id.sns_resend_verification_code);
        waitUntil(() -> resend.getText().toString().startsWith("Resend code in 00:0"));
        assertFalse(resend.isEnabled());
        waitUntil(() -> resend.isEnabled() && "Resend code".contentEquals(resend.getText()));
        resend.performClick();
        waitUntil(() -> backend.calls.stream().filter(c -> c.startsWith("request phone")).count() == 2);
    }

    @Test
    public void anAddressThatTheCheckRefusesIsNotSent() throws Exception {
        start(ValidationIdentifierType.EMAIL);
        EmailFragment email = waitForScreen(EmailFragment.class);
        type(email, R.id.sns_email_id, "ann.example.com");
        clickWhenEnabled(email, R.id.sns_primary_button);

        TextInputLayout field = email.getView().findViewById(R.id.sns_email);
        waitUntil(() -> field.getError() != null && "This is not an email address".contentEquals(field.getError()));
        assertFalse(view(email, R.id.sns_primary_button).isEnabled());
        assertSame(email, waitForScreen(EmailFragment.class));
        assertTrue(backend.calls.isEmpty());
    }
}
