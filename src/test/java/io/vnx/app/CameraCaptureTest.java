package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentSelectorFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment;
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With the camera: the pages and the selfie taken by the device's camera, previewed, uploaded. */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTest extends SdkLaunchTest {

    private SNSAppActivity step(String type) throws Exception {
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), List.of(type)));
        return Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
    }

    private File page(String name) throws Exception {
        return new File(getClass().getResource("/documents/" + name).toURI());
    }

    @Test
    public void anIdCardsFrontRetakenOnceThenItsBackAreTakenWithTheCameraAndTheStepIsDone() throws Exception {
        SNSAppActivity sdk = step("IDENTITY");
        SelectorUser.picks(new SdkUser(sdk).waitForScreen(DocumentSelectorFragment.class), "DEU", "ID_CARD");
        DocumentUser user = new DocumentUser(sdk);
        assertTrue(user.takePage(0, page("bill.png"), true));
        assertTrue(user.seen.toString(), user.seen.contains("  user presses \"Retake\""));
        user.upload(js);
        assertEquals("This document has two sides: upload both", user.warning().message);
        user.dismissWarning();
        assertTrue(user.takePage(0, page("bill-page2.png"), false));
        assertTrue(user.seen.toString(), user.seen.contains("  camera (DocumentCaptureFragment): Identity document - Now the back side of your document (gallery offered)"));
        user.upload(js);

        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("IDENTITY"));
    }

    @Test
    public void theSelfieIsTakenWithTheSelfieCameraUploadedAndTheStepIsDone() throws Exception {
        SNSAppActivity sdk = step("SELFIE");
        DocumentUser user = new DocumentUser(sdk);
        assertTrue(user.takePage(0, page("bill.png"), false));
        assertTrue(user.seen.toString(), user.seen.contains("  camera (SelfieCameraScreen): Selfie - Look at the camera, your face in the frame (gallery offered)"));
        user.upload(js);

        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("SELFIE"));
    }

    @Test
    public void theSelfieWithADocumentIsTakenWithItsCameraUploadedAndTheStepIsDone() throws Exception {
        JsonObject setUp = JsonParser.parseString("{\"steps\":[\"SELFIE\"],\"selfieWithDocument\":true}").getAsJsonObject();
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), setUp).get("token").getAsString());
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        DocumentUser user = new DocumentUser(sdk);
        assertTrue(user.takePage(0, new File(getClass().getResource("/faces/face.png").toURI()), false));
        assertTrue(user.seen.toString(), user.seen.contains("  camera (SelfieWithDocumentCameraScreen): Selfie - Look at the camera, your face in the frame (gallery offered)"));
        user.upload(js);

        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("SELFIE"));
    }

    private SNSAppActivity videoSelfieStep() throws Exception {
        JsonObject setUp = JsonParser.parseString("{\"steps\":[\"SELFIE\"],\"videoSelfie\":true}").getAsJsonObject();
        js.launch(JavaScriptSide.createApplicant(backend.baseUrl(), setUp).get("token").getAsString());
        return Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
    }

    @Test
    public void theVideoSelfieIsRecordedRetakenOnceUploadedWithItsPhraseAndTheStepIsDone() throws Exception {
        SNSAppActivity sdk = videoSelfieStep();
        VideoSelfieUser user = new VideoSelfieUser(sdk);
        SelfiePreviewFragment preview = user.records(page("selfie.mp4"));
        user.retakes(preview);
        preview = user.records(page("selfie.mp4"));
        assertTrue(user.seen.toString(), user.seen.get(0).endsWith("Selfie - Read aloud: I confirm that I apply for this verification"));
        user.accepts(preview, js);

        new SdkUser(sdk).waitForScreen(StatusScreen.class);
        assertTrue(js.events.toString(), js.stepCompleted("SELFIE"));
    }

    @Test
    public void aRecordingThatIsNoVideoIsRefusedAndTheStepStaysOpen() throws Exception {
        SNSAppActivity sdk = videoSelfieStep();
        VideoSelfieUser user = new VideoSelfieUser(sdk);
        user.accepts(user.records(page("bill.png")), js);

        assertEquals("  the screen shows: We cannot play this recording: record your video selfie again", user.seen.get(user.seen.size() - 1));
        assertFalse(js.events.toString(), js.stepCompleted("SELFIE"));
    }
}
