package com.ixrevan.sns.internal.features.presentation.verification2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.RequiredStep;
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.applicant.VerificationApi;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment;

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

@RunWith(RobolectricTestRunner.class)
public class VerificationFlowTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_SNS);
            super.onCreate(savedInstanceState);
        }
    }

    static class FakeApi implements VerificationApi {
        final List<String> calls = new ArrayList<>();

        @Override
        public Object requestCode(String channel, String value, Continuation<? super Long> continuation) {
            calls.add("request " + channel + " " + value);
            return 60L;
        }

        @Override
        public Object confirmCode(String channel, String value, String code, Continuation<? super Boolean> continuation) {
            calls.add("confirm " + channel + " " + value + " " + code);
            return "123456".equals(code);
        }

        @Override
        public Object fetchApplicant(Continuation<? super Applicant> continuation) {
            return new Applicant("a1", null, "+447911123456", "init",
                    Collections.singletonList(new RequiredStep(new DocumentType("PHONE_VERIFICATION"), "completed", null)));
        }
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static Fragment current(VerificationStepHostFragment host) {
        return host.getChildFragmentManager().findFragmentById(R.id.sns_verification_container);
    }

    @Test
    public void phoneIsVerifiedWithTheRightCode() throws Exception {
        FakeApi api = new FakeApi();
        Map<String, String> strings = new HashMap<>();
        strings.put("sns_confirmation_contact_action_send", "Continue");
        strings.put("sns_confirmation_code_phone_title", "Enter the code");
        DomainComponent component = new DomainComponent(null, CommonRepository::new,
                () -> new DynamicRepository2(strings, "en-GB"), () -> new ApplicantRepositoryHolder(api));
        DomainComponent.setCurrent(component);
        component.commonRepository.getValue().setApplicant(new Applicant("a1", null, null, "init",
                Collections.singletonList(new RequiredStep(new DocumentType("PHONE_VERIFICATION"), "init", null))));

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        VerificationStepHostFragment host = new VerificationStepHostFragment();
        Bundle args = new Bundle();
        args.putSerializable("VerificationType", ValidationIdentifierType.PHONE);
        host.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();

        waitUntil(() -> current(host) != null && current(host).getView() != null);
        Fragment phone = current(host);
        System.out.println("screen: " + phone);
        EditText field = phone.getView().findViewById(R.id.sns_phone_id);
        waitUntil(() -> field.getEditableText() != null);
        field.setText("447911123456");
        waitUntil(() -> field.getText().toString().contains(" "));
        System.out.println("formatted: " + field.getText());
        TextView button = phone.getView().findViewById(R.id.sns_primary_button);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("button: " + button.getText() + " " + button.isEnabled() + " input=" + ((com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationViewModel) ((com.ixrevan.sns.core.presentation.base.BaseViewModel2) phone).getViewModel()).phoneNumber.phoneInput.getValue());
        waitUntil(button::isEnabled);
        button.performClick();
        waitUntil(() -> api.calls.contains("request phone +447911123456"));
        waitUntil(() -> current(host) != phone && current(host).getView() != null);
        Fragment code = current(host);
        System.out.println("screen: " + code);
        EditText pin = code.getView().findViewById(R.id.sns_pin_code);
        pin.setText("123456");
        waitUntil(() -> api.calls.contains("confirm phone +447911123456 123456"));
        waitUntil(() -> current(host) != code && current(host).getView() != null);
        System.out.println("screen: " + current(host));
        assertEquals(2, api.calls.size());
    }
}
