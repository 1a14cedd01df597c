package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.GallerySelfieFragment;
import com.ixrevan.sns.internal.features.presentation.intro.IntroScreen;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.PhotoViewerFragment;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;
import com.ixrevan.sns.internal.features.presentation.verification2.code.VerificationCodeFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.email.EmailFragment;
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The document steps through the launcher's path: proof of address, instructions before a step, the log cache. */
@RunWith(RobolectricTestRunner.class)
public class DocumentStepsTest extends SdkLaunchTest {
    private SdkUser user;
    private SNSAppActivity sdk;

    private SNSAppActivity launch(List<String> steps, List<String> instructions) throws Exception {
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), steps, null, instructions).get("token").getAsString());
        Intent intent = JavaScriptSide.nextStartedActivity();
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, intent).setup().get();
        user = new SdkUser(sdk);
        return sdk;
    }

    /** Opens the proof-of-address step; [sdk] is its activity. */
    private DocumentUser proofOfAddress() throws Exception {
        sdk = launch(Collections.singletonList("PROOF_OF_RESIDENCE"), null);
        return new DocumentUser(sdk);
    }

    private File page(String name) throws Exception {
        return new File(getClass().getResource("/documents/" + name).toURI());
    }

    @Test
    public void showsTheInstructionsThenResumesTheStep() throws Exception {
        List<String> email = Collections.singletonList("EMAIL_VERIFICATION");
        launch(email, email);

        IntroScreen intro = user.waitFor(IntroScreen.class);
        SdkUser.waitForText(intro, R.id.sns_title, "Before you start");
        assertEquals("Have your mailbox open: we will email you a code", SdkUser.text(intro, R.id.sns_subtitle).toString());
        SdkUser.press(intro, R.id.sns_primary_button);

        user.waitFor(EmailFragment.class);
    }

    @Test
    public void thePhoneScreenAfterItsInstructionsTakesTheNumber() throws Exception {
        List<String> phone = Collections.singletonList("PHONE_VERIFICATION");
        launch(phone, phone);
        IntroScreen intro = user.waitFor(IntroScreen.class);
        SdkUser.waitForText(intro, R.id.sns_primary_button, "Continue");
        SdkUser.press(intro, R.id.sns_primary_button);

        PhoneVerificationFragment screen = user.waitFor(PhoneVerificationFragment.class);
        SdkUser.type(screen, R.id.sns_phone_id, "447911123456");
        SdkUser.waitForText(screen, R.id.sns_phone_id, "+44 7911 123456");
        SdkUser.press(screen, R.id.sns_primary_button);

        user.waitFor(VerificationCodeFragment.class);
    }

    @Test
    public void theLegacyProofOfAddressScreenTakesAPageWhereTheConfigurationSaysOldPoa() throws Exception {
        JsonObject flags = new JsonObject();
        flags.add("featureFlags", new Gson().toJsonTree(Collections.singletonMap("oldPoa", true)));
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), Collections.singletonList("PROOF_OF_RESIDENCE"), null, null, flags).get("token").getAsString());
        sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        user = new SdkUser(sdk);
        DocumentUser poa = new DocumentUser(sdk);
        assertTrue(poa.screen() instanceof com.ixrevan.sns.internal.features.presentation.preview.photo.poa.ProofOfAddressFragment);

        assertTrue(poa.addPage(0, page("bill.png")));
        poa.upload(js);

        user.waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("PROOF_OF_RESIDENCE"));
    }

    @Test
    public void theSelfieStepTakesAPicturePickedFromTheGalleryAndIsDone() throws Exception {
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), Collections.singletonList("SELFIE")));
        sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        user = new SdkUser(sdk);
        DocumentUser selfie = new DocumentUser(sdk);
        assertTrue(selfie.screen() instanceof GallerySelfieFragment);

        assertTrue(selfie.addPage(0, page("bill.png")));
        selfie.upload(js);

        user.waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("SELFIE"));
    }

    @Test
    public void uploadsAProofOfAddressPickedFromTheGalleryAndTheStepIsDone() throws Exception {
        DocumentUser poa = proofOfAddress();

        assertTrue(poa.addPage(0, page("bill.png")));
        poa.upload(js);

        StatusScreen status = user.waitForScreen(StatusScreen.class);
        SdkUser.waitForText(status, R.id.sns_title, "Your documents are being reviewed");
        SdkUser.press(status, R.id.sns_primary_button);
        assertTrue(JavaScriptSide.runUntil(js::settled));
        assertTrue(js.events.toString(), js.stepCompleted("PROOF_OF_RESIDENCE"));
        assertEquals("{success=true, status=Pending}", String.valueOf(js.result));
    }

    @Test
    public void aPageWhoseFileNameHasASpaceIsTaken() throws Exception {
        DocumentUser poa = proofOfAddress();
        File named = Files.createTempDirectory("picked").resolve("bill scan.png").toFile();
        Files.copy(page("bill.png").toPath(), named.toPath());

        assertTrue(poa.seen.toString(), poa.addPage(0, named));
        assertEquals("Document: bill scan.png", DocumentUser.slot(poa.screen(), R.id.sns_file1));
    }

    @Test
    public void removingTheFirstOfTwoPagesLeavesTheSecondAsTheDocument() throws Exception {
        DocumentUser poa = proofOfAddress();
        assertTrue(poa.addPage(0, page("bill.png")));
        assertTrue(poa.addPage(1, page("bill-page2.png")));

        poa.screen().getView().findViewById(R.id.sns_file1).findViewById(R.id.sns_file_delete).performClick();

        JavaScriptSide.runUntil(() -> DocumentUser.slot(poa.screen(), R.id.sns_file1).equals("Document: bill-page2.png"));
        assertEquals("Document: bill-page2.png", DocumentUser.slot(poa.screen(), R.id.sns_file1));
        assertEquals("Second page (optional): (empty)", DocumentUser.slot(poa.screen(), R.id.sns_file2));
        poa.upload(js);
        assertTrue(js.events.toString(), JavaScriptSide.runUntil(() -> js.events.stream().anyMatch(e -> e.contains("StepCompleted"))));
    }

    @Test
    public void theSecondPagePreviewsAsItself() throws Exception {
        DocumentUser poa = proofOfAddress();
        assertTrue(poa.addPage(0, page("bill.png")));

        assertTrue(poa.addPage(1, page("thumbnail.png")));

        assertTrue(poa.seen.toString(), poa.seen.contains("  preview: the page's picture, 40x30 px"));
    }

    @Test
    public void aPageTurnedInItsViewerShowsTurnedInItsSlot() throws Exception {
        DocumentUser poa = proofOfAddress();
        assertTrue(poa.addPage(0, page("bill.png")));

        poa.screen().getView().findViewById(R.id.sns_file1).performClick();
        assertTrue(JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() instanceof PhotoViewerFragment && sdk.getCurrentScreen().getView() != null));
        Fragment viewer = sdk.getCurrentScreen();
        SdkUser.press(viewer, R.id.sns_secondary_button);
        SdkUser.press(viewer, R.id.sns_primary_button);

        View image = poa.screen().getView().findViewById(R.id.sns_file1).findViewById(R.id.sns_file_image);
        assertTrue(JavaScriptSide.runUntil(() -> image.getRotation() == 90f));
    }

    @Test
    public void aFileThatIsNoPictureShowsAnEmptyPreviewAndRetakeAddsNoPage() throws Exception {
        DocumentUser poa = proofOfAddress();

        assertFalse(poa.addPage(0, page("notes.txt")));

        assertEquals("notes.txt is not an image", DocumentUser.lastDecodeError());
        assertEquals("Document: (empty)", DocumentUser.slot(poa.screen(), R.id.sns_file1));
    }

    @Test
    public void aPageTheBackendCannotReadIsMarkedAndContinueShowsItsWarningSheet() throws Exception {
        DocumentUser poa = proofOfAddress();
        assertTrue(poa.addPage(0, page("thumbnail.png")));

        poa.upload(js);
        assertTrue(DocumentUser.slot(poa.screen(), R.id.sns_file1).startsWith("Document: thumbnail.png - We cannot read this page."));
        poa.upload(js);

        DocumentUser.Warning warning = poa.warning();
        assertTrue(warning.message, warning.message.startsWith("We cannot read this page. Upload a clear picture or PDF of one of:"));
        assertTrue(warning.message, warning.message.contains("Utility bill"));
        assertTrue(js.events.stream().noneMatch(e -> e.contains("StepCompleted")));
    }

    @Test
    public void aPageThatCannotBeDecodedGoesToTheRemoteLogWrittenWhenTheSdkCloses() throws Exception {
        assertFalse(proofOfAddress().addPage(0, page("notes.txt")));
        File log = new File(new File(sdk.getCacheDir(), "sns_logs"), "sdk.log");
        assertTrue(!log.exists() || !new String(Files.readAllBytes(log.toPath())).contains("Can't decode image"));

        sdk.onBackPressed();
        assertTrue(JavaScriptSide.runUntil(js::settled));

        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Can't decode image (java.io.IOException: notes.txt is not an image)"));
    }
}
