package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.NfcAdapter;

import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.DocCaptureFragment;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.ErrorState;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.ListeningState;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPreviewFragment;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The passport's chip: after the identity step's page the backend asks for the chip,
 * the chip screen reads it through the basic reader (the chip stand-in as an IsoDep tag in reader
 * mode), its data goes to the backend and the step is done; a wrong MRZ is refused with its error,
 * Try again listens again, and Back asks before leaving the chip unread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChipUser.ChipTag.class)
public class ChipReadTest extends SdkLaunchTest {
    private String token;

    /** The chip screen after a passport's page of an applicant whose chip holds the MRZ (the backend reads [wrong] one). */
    private MrtdPreviewFragment chipScreen(boolean wrong) throws Exception {
        return chipScreen(wrong, false);
    }

    /** The same with NFC switched off ([nfcOff]). */
    private MrtdPreviewFragment chipScreen(boolean wrong, boolean nfcOff) throws Exception {
        ChipUser chip = new ChipUser();
        chip.mrz = new String[] {"L898902C3", "740812", "120415"};
        chip.wrong = wrong;
        chip.nfcOff = nfcOff;
        return chipScreen(chip);
    }

    /** The chip screen after a passport's page of an applicant whose document [chip] holds. */
    private MrtdPreviewFragment chipScreen(ChipUser chip) throws Exception {
        JsonObject extra = new JsonObject();
        extra.add("mrtd", chip.setUp());
        token = JavaScriptSide.createApplicant(backend.baseUrl(), List.of("IDENTITY"), null, null, extra).get("token").getAsString();
        js.launch(token);
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        SelectorUser.picks(new SdkUser(sdk).waitForScreen(DocumentSelectorFragment.class), "GBR", "PASSPORT");
        DocumentUser user = new DocumentUser(sdk);
        assertTrue(user.addPage(0, new File(getClass().getResource("/documents/bill.png").toURI())));
        user.upload(js);
        MrtdPreviewFragment screen = new SdkUser(sdk).waitForScreen(MrtdPreviewFragment.class);
        SdkUser.waitForText(screen, R.id.sns_primary_button, "Start");
        return screen;
    }

    /** Start, then the passport held to the phone once it listens. */
    private static void startsAndHoldsThePassport(MrtdPreviewFragment screen) {
        SdkUser.press(screen, R.id.sns_primary_button);
        assertTrue(JavaScriptSide.runUntil(() -> ChipUser.state(screen) instanceof ListeningState));
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(screen.requireContext())).isInReaderMode());
        ChipUser.holdsDocument();
    }

    @Test
    public void theChipIsReadItsDataSentAndTheStepDone() throws Exception {
        MrtdPreviewFragment screen = chipScreen(false);
        SNSAppActivity sdk = (SNSAppActivity) screen.requireActivity();
        startsAndHoldsThePassport(screen);

        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("IDENTITY"));
        assertEquals("[\"COM\",\"DG1\",\"DG2\",\"SOD\"]", JavaScriptSide.applicant(backend.baseUrl(), token).getAsJsonObject("mrtd").get("files").toString());
    }

    @Test
    public void withNfcOffTheDialogAsksToSwitchItOnAndOnceOnTheChipIsRead() throws Exception {
        MrtdPreviewFragment screen = chipScreen(false, true);
        SNSAppActivity sdk = (SNSAppActivity) screen.requireActivity();
        SdkUser.press(screen, R.id.sns_primary_button);
        assertTrue(JavaScriptSide.runUntil(() -> ChipUser.state(screen) instanceof ListeningState));
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(screen.requireContext())).isInReaderMode());

        String[] seen = ChipUser.switchesNfcOn();
        assertEquals("NFC is off - Switch NFC on in the settings to scan your document's chip. [Settings] [Dismiss]", seen[0]);
        assertEquals("android.settings.NFC_SETTINGS", seen[2]);
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(screen.requireContext())).isInReaderMode());
        ChipUser.holdsDocument();
        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("IDENTITY"));
    }

    @Test
    public void theKinegramReadersRefusedLicenceShowsTheErrorAndTheStepStaysOpen() throws Exception {
        ChipUser chip = new ChipUser();
        chip.kinegram = true;
        MrtdPreviewFragment screen = chipScreen(chip);
        startsAndHoldsThePassport(screen);

        assertTrue(JavaScriptSide.runUntil(() -> ChipUser.state(screen) instanceof ErrorState));
        SdkUser.waitForText(screen, R.id.sns_title, "The chip could not be read");
        SdkUser.waitForText(screen, R.id.sns_primary_button, "Try again");
        assertFalse(js.stepCompleted("IDENTITY"));
        assertTrue(JavaScriptSide.applicant(backend.baseUrl(), token).get("mrtd").isJsonNull());
    }

    @Test
    public void aWrongMrzIsRefusedTryAgainListensAgainAndBackAsksBeforeLeaving() throws Exception {
        MrtdPreviewFragment screen = chipScreen(true);
        SNSAppActivity sdk = (SNSAppActivity) screen.requireActivity();
        startsAndHoldsThePassport(screen);

        assertTrue(JavaScriptSide.runUntil(() -> ChipUser.state(screen) instanceof ErrorState));
        SdkUser.waitForText(screen, R.id.sns_title, "The chip refused access: the details on the photo do not open it");
        SdkUser.waitForText(screen, R.id.sns_primary_button, "Try again");
        startsAndHoldsThePassport(screen);
        assertTrue(JavaScriptSide.runUntil(() -> ChipUser.state(screen) instanceof ErrorState));
        assertEquals(2, screen.getViewModel().getNfcHelper().getAttempt());

        sdk.onBackPressed();
        assertTrue(JavaScriptSide.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        new SdkUser(sdk).waitForScreen(DocCaptureFragment.class);
        assertFalse(js.stepCompleted("IDENTITY"));
        assertTrue(JavaScriptSide.applicant(backend.baseUrl(), token).get("mrtd").isJsonNull());
    }
}
