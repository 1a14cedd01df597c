package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.ViewEvent;
import com.ixrevan.sns.internal.core.common.FinishReason;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount;
import com.ixrevan.sns.internal.features.presentation.intro.IntroScreen;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.BankCardSelectedEvent;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.PaymentMethodSelectorViewModel;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.ResumedIntent;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.SelectorViewModelFactory;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.upload.BankCardUploadFragment;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;

import java.io.File;

import java.util.Collections;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment method step through the launcher's path (the bank card's instructions, its photo
 * picked from the gallery and uploaded, the step done), two photos where the method asks for two;
 * then the selector's rules, its view model on the SDK's activity with the methods that the
 * stand-in's configuration offers: one method opens by itself with its photos' amount and the
 * selector closes on return; none is the step's error.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest extends SdkLaunchTest {

    private SdkUser user;

    /** The bank card's upload screen of a PAYMENT_METHODS step set up with [methods], past its instructions. */
    private DocumentUser bankCard(String methods) throws Exception {
        JsonObject extra = new JsonObject();
        extra.add("paymentMethods", JsonParser.parseString(methods));
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), Collections.singletonList("PAYMENT_METHODS"), null, null, extra)
                .get("token").getAsString());
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        user = new SdkUser(sdk);
        IntroScreen intro = user.waitForScreen(IntroScreen.class);
        SdkUser.waitForText(intro, R.id.sns_title, "Your bank card");
        SdkUser.press(intro, R.id.sns_primary_button);
        DocumentUser card = new DocumentUser(sdk);
        assertTrue(String.valueOf(card.screen()), card.screen() instanceof BankCardUploadFragment);
        return card;
    }

    private File photo(String name) throws Exception {
        return new File(getClass().getResource("/documents/" + name).toURI());
    }

    @Test
    public void theBankCardsPhotoIsUploadedTheStepIsDoneAndTheNavigatorGoesOn() throws Exception {
        DocumentUser card = bankCard("{\"bankCard\":{\"enabled\":true,\"details\":\"ONE\"}}");

        assertTrue(card.addPage(0, photo("bill.png")));
        card.upload(js);

        user.waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("PAYMENT_METHODS"));
    }

    @Test
    public void twoPhotosAreAskedForBeforeTheUpload() throws Exception {
        DocumentUser card = bankCard("{\"bankCard\":{\"enabled\":true,\"details\":\"TWO\"}}");
        assertTrue(card.addPage(0, photo("bill.png")));

        assertEquals("Add a photo", SdkUser.text(card.screen(), R.id.sns_primary_button).toString());
        assertTrue(card.addPage(1, photo("bill-page2.png")));
        card.upload(js);

        user.waitForScreen(StatusScreen.class);
    }

    /** The selector's view model for the PAYMENT_METHODS step of an applicant set up with [methods]. */
    private PaymentMethodSelectorViewModel selector(String methods) throws Exception {
        JsonObject extra = new JsonObject();
        extra.add("paymentMethods", JsonParser.parseString(methods));
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), Collections.singletonList("PAYMENT_METHODS"), null, null, extra)
                .get("token").getAsString());
        Intent intent = JavaScriptSide.nextStartedActivity();
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, intent).setup().get();
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != null);
        Document document = new Document(new DocumentType("PAYMENT_METHODS"));
        PaymentMethodSelectorViewModel viewModel = new ViewModelProvider(sdk,
                new SelectorViewModelFactory(document, sdk, ServiceLocator.INSTANCE.getComponent(), null))
                .get(PaymentMethodSelectorViewModel.class);
        JavaScriptSide.runUntil(() -> viewModel.getState().getValue() != null);
        return viewModel;
    }

    private static ViewEvent nextEvent(BaseScreenViewModel viewModel) throws InterruptedException {
        return (ViewEvent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TimeoutKt.withTimeoutOrNull(1000, (inner, c) -> FlowKt.first(viewModel.getEvents(), c), continuation));
    }

    @Test
    public void oneMethodOpensByItselfWithItsPhotosAmountAndTheSelectorClosesOnReturn() throws Exception {
        PaymentMethodSelectorViewModel viewModel = selector("{\"bankCard\":{\"enabled\":true,\"details\":\"TWO\"}}");
        viewModel.intent(ResumedIntent.INSTANCE);
        ViewEvent opened = nextEvent(viewModel);
        assertTrue(String.valueOf(opened), opened instanceof BankCardSelectedEvent);
        assertEquals(PhotosAmount.TWO, ((BankCardSelectedEvent) opened).photosAmount);
        viewModel.intent(ResumedIntent.INSTANCE);
        ViewEvent closed = nextEvent(viewModel);
        assertTrue(String.valueOf(closed), closed instanceof BaseScreenViewModel.Finish);
        assertEquals(FinishReason.Completed, ((BaseScreenViewModel.Finish) closed).result);
    }

    @Test
    public void noMethodIsTheStepsError() throws Exception {
        PaymentMethodSelectorViewModel viewModel = selector("{\"bankCard\":{\"enabled\":false,\"details\":\"ONE\"}}");
        ViewEvent event = nextEvent(viewModel);
        assertTrue(String.valueOf(event), event instanceof BaseScreenViewModel.ErrorEvent);
        assertEquals("PAYMENT_METHODS", ((BaseScreenViewModel.ErrorEvent) event).idDocSetType);
        viewModel.intent(ResumedIntent.INSTANCE);
        assertEquals(null, nextEvent(viewModel));
    }
}
