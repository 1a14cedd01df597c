package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrevan.sns.internal.features.presentation.main.MissingStepFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The identity step's document selector, opened over the step's screen as the start command opens
 * it: the choice goes back as the screen's result and the country picked reaches JavaScript; a single
 * document type is chosen by itself; the preselected country is the argument, else the applicant's.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSelectorTest extends SdkLaunchTest {

    /** The SDK on the IDENTITY step of an applicant set up with [extra]. */
    private SNSAppActivity identityStep(JsonObject extra) throws Exception {
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), List.of("IDENTITY"), null, null, extra).get("token").getAsString());
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        new SdkUser(sdk).waitForScreen(MissingStepFragment.class);
        return sdk;
    }

    private static void assertChoice(String country, String docType, Bundle result) {
        assertEquals(country, result.getString("result_selected_country"));
        assertEquals(docType, result.getString("result_selected_id_doc_type"));
    }

    @Test
    public void theChoiceGoesBackAsTheResultAndTheCountryPickedReachesJavaScript() throws Exception {
        SNSAppActivity sdk = identityStep(new JsonObject());
        assertChoice("DEU", "ID_CARD", SelectorUser.chooses(sdk, "IDENTITY", null, "DEU", "ID_CARD"));
        assertTrue(js.events.toString(), js.events.contains("onEvent {payload={countryCode=DEU}, eventType=CountrySelected}"));
    }

    @Test
    public void aSingleDocumentTypeIsChosenByItself() throws Exception {
        JsonObject extra = JsonParser.parseString("{\"country\":\"DEU\",\"supportedDocuments\":{\"DEU\":{\"PASSPORT\":{\"doubleSided\":false}}}}").getAsJsonObject();
        assertChoice("DEU", "PASSPORT", SelectorUser.chooses(identityStep(extra), "IDENTITY", null, null, null));
    }

    @Test
    public void thePreselectedCountryIsTheArgumentElseTheApplicantsWhenOffered() throws Exception {
        SNSAppActivity sdk = identityStep(new JsonObject());
        assertChoice("DEU", "PASSPORT", SelectorUser.chooses(sdk, "IDENTITY", "DEU", null, "PASSPORT"));
        assertChoice("GBR", "PASSPORT", SelectorUser.chooses(sdk, "IDENTITY", "FRA", null, "PASSPORT"));
    }
}
