package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycStoreOwner;
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.DocCaptureFragment;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The identity step: its screen opens the document selector, whose choice the capture takes (the
 * country picked reaches JavaScript), then an ID card's front and, where the backend asks for it, its
 * back are uploaded and the step is done, or an eKYC source of the country is chosen and confirmed on the
 * eKYC screen, which does the step; a single document type is chosen by itself; the
 * preselected country is the argument, else the applicant's.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSelectorTest extends SdkLaunchTest {

    private JsonObject applicant;

    /** The SDK on the IDENTITY step of an applicant ([applicant]) set up with [extra], its screen's selector on show. */
    private SNSAppActivity identityStep(JsonObject extra) throws Exception {
        applicant = JavaScriptSide.createApplicant(backend.baseUrl(), List.of("IDENTITY"), null, null, extra);
        js.launch(applicant.get("token").getAsString());
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        new SdkUser(sdk).waitForScreen(DocumentSelectorFragment.class);
        return sdk;
    }

    /** Chooses on the selector on show; returns the step's capture once its screen took the choice. */
    private static DocumentCapturePresenter picks(SNSAppActivity sdk, String country, String docType) {
        SelectorUser.picks((DocumentSelectorFragment) sdk.getCurrentScreen(), country, docType);
        DocumentCapturePresenter capture = new SdkUser(sdk).waitForScreen(DocCaptureFragment.class).getViewModel().getViewModel();
        JavaScriptSide.runUntil(() -> !"OTHER".equals(capture.getIdDocType()));
        return capture;
    }

    private static void assertChoice(String country, String docType, Bundle result) {
        assertEquals(country, result.getString("result_selected_country"));
        assertEquals(docType, result.getString("result_selected_id_doc_type"));
    }

    @Test
    public void anIdCardsFrontThenItsBackAreUploadedAndTheStepIsDone() throws Exception {
        SNSAppActivity sdk = identityStep(new JsonObject());
        DocumentCapturePresenter capture = picks(sdk, "DEU", "ID_CARD");
        assertEquals("DEU", capture.getCountry());
        assertTrue(js.events.toString(), js.events.contains("onEvent {payload={countryCode=DEU}, eventType=CountrySelected}"));

        DocumentUser user = new DocumentUser(sdk);
        assertTrue(user.addPage(0, page("bill.png")));
        user.upload(js);
        assertEquals("This document has two sides: upload both", user.warning().message);
        user.dismissWarning();
        assertTrue(user.addPage(0, page("bill-page2.png")));
        user.upload(js);

        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("IDENTITY"));
    }

    @Test
    public void theSheetShowsTheWarningOfAnUnreadableBackWhichIsThenTakenAgain() throws Exception {
        SNSAppActivity sdk = identityStep(new JsonObject());
        picks(sdk, "DEU", "ID_CARD");
        DocumentUser user = new DocumentUser(sdk);
        assertTrue(user.addPage(0, page("bill.png")));
        user.upload(js);
        user.dismissWarning();

        assertTrue(user.addPage(0, page("thumbnail.png")));
        user.upload(js);

        assertTrue(user.warning().message, user.warning().message.startsWith("We cannot read this page."));
        user.dismissWarning();
        assertTrue(user.addPage(0, page("bill-page2.png")));
        user.upload(js);
        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("IDENTITY"));
    }

    @Test
    public void anEkycSourceOfTheSelectorOpensTheEkycScreenBackReturnsToTheSelectorItsConfirmationDoesTheStep() throws Exception {
        JsonObject extra = new JsonObject();
        extra.add("ekyc", EkycUser.setUp(false));
        SNSAppActivity sdk = identityStep(extra);
        EkycUser user = new EkycUser();
        user.step = "IDENTITY";
        user.country = "GBR";
        user.source = "gb_bank";
        user.fields.put("accountNumber", "12345678");
        user.backendUrl = backend.baseUrl();
        user.token = applicant.get("token").getAsString();
        user.applicantId = applicant.get("applicantId").getAsString();
        SelectorUser.picks((DocumentSelectorFragment) sdk.getCurrentScreen(), "GBR", "gb_bank");
        new SdkUser(sdk).waitForScreen(EkycStoreOwner.class);
        sdk.onBackPressed(); // back on the eKYC screen returns to the selector
        SelectorUser.picks(new SdkUser(sdk).waitForScreen(DocumentSelectorFragment.class), "GBR", "gb_bank");
        new SdkUser(sdk).waitForScreen(EkycStoreOwner.class);

        assertTrue(user.doesStep(sdk, js));

        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("IDENTITY"));
        assertEquals("gb_bank", JavaScriptSide.applicant(backend.baseUrl(), user.token).getAsJsonObject("ekyc").get("sourceId").getAsString());
    }

    @Test
    public void aSingleDocumentTypeIsChosenByItself() throws Exception {
        JsonObject extra = JsonParser.parseString("{\"country\":\"DEU\",\"supportedDocuments\":{\"DEU\":{\"PASSPORT\":{\"doubleSided\":false}}}}").getAsJsonObject();
        DocumentCapturePresenter capture = picks(identityStep(extra), null, null);
        assertEquals("DEU", capture.getCountry());
        assertEquals("PASSPORT", capture.getIdDocType());
    }

    private File page(String name) throws Exception {
        return new File(getClass().getResource("/documents/" + name).toURI());
    }

    @Test
    public void thePreselectedCountryIsTheArgumentElseTheApplicantsWhenOffered() throws Exception {
        SNSAppActivity sdk = identityStep(new JsonObject());
        assertChoice("DEU", "PASSPORT", SelectorUser.chooses(sdk, "IDENTITY", "DEU", null, "PASSPORT"));
        assertChoice("GBR", "PASSPORT", SelectorUser.chooses(sdk, "IDENTITY", "FRA", null, "PASSPORT"));
    }
}
