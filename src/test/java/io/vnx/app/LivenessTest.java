package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.internal.features.presentation.error.ErrorController;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.prooface.ProofaceDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SELFIE step that asks for liveness: the camera's frames, the hints and progress, the socket's verdict. */
@RunWith(RobolectricTestRunner.class)
public class LivenessTest extends SdkLaunchTest {
    private static final String FACE = "face.png:0.31/0.17/0.69/0.83";
    private static final String NO_FACE = "empty-room.png:-";
    private SNSAppActivity sdk;
    private String token;
    private final List<String> shown = new ArrayList<>();
    /** When each line was shown (the main looper's clock). */
    private final List<Long> shownAt = new ArrayList<>();

    /** JavaScript launches the SDK for an applicant whose SELFIE step asks for liveness with [segments] face segments. */
    private SdkUser launch(int segments, long answerDelayMs) throws Exception {
        JsonObject setUp = new JsonObject();
        setUp.add("steps", new Gson().toJsonTree(List.of("SELFIE")));
        setUp.add("liveness", new Gson().fromJson("{\"segments\":" + segments + ",\"answerDelayMs\":" + answerDelayMs + "}", JsonObject.class));
        token = JavaScriptSide.createApplicant(backend.baseUrl(), setUp).get("token").getAsString();
        js.launch(token);
        sdk = Robolectric.buildActivity(SNSAppActivity.class, JavaScriptSide.nextStartedActivity()).setup().get();
        return new SdkUser(sdk);
    }

    private String livenessWith(long answerDelayMs, String... frames) throws Exception {
        ProofaceDelegate screen = launch(3, answerDelayMs).waitForScreen(ProofaceDelegate.class);
        List<LivenessUser.Frame> camera = new ArrayList<>();
        for (String frame : frames) {
            camera.add(LivenessUser.frame(new File(getClass().getResource("/faces/").toURI()).getPath() + "/" + frame));
        }
        return LivenessUser.play(screen, camera, line -> {
            shown.add(line);
            shownAt.add(SystemClock.uptimeMillis());
        });
    }

    private String selfieStatus() throws Exception {
        return JavaScriptSide.applicant(backend.baseUrl(), token).getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void aFaceInTheOvalPassesAndTheStepIsDone() throws Exception {
        assertEquals("Liveness check passed", livenessWith(0, NO_FACE, FACE));

        assertTrue(shown.get(0), shown.get(0).endsWith("(no face): \"Put your face in the oval\" 0 %"));
        assertTrue(shown.contains("  camera frame face.png (1 face(s)): \"Hold still\" 33 %"));
        assertTrue(JavaScriptSide.runUntil(() -> js.events.contains("onEvent {payload={idDocSetType=SELFIE}, eventType=StepCompleted}")));
        assertEquals("completed", selfieStatus());
    }

    @Test
    public void withoutAFaceItFailsAndTheStepWaits() throws Exception {
        assertEquals("Liveness check failed: we could not see your face", livenessWith(0, NO_FACE));

        assertEquals("  camera frame empty-room.png (no face): \"Put your face in the oval\" 0 %", shown.get(0));
        assertFalse(shown.toString(), shown.toString().contains("Hold still") || shown.toString().contains("33 %"));
        assertTrue(sdk.getCurrentScreen() instanceof ProofaceDelegate);
        assertEquals("init", selfieStatus());
    }

    @Test
    public void aSessionThatRequiresNoSegmentsIsRefusedWithTheErrorScreen() throws Exception {
        launch(0, 0).waitForScreen(ErrorController.class);

        assertEquals("init", selfieStatus());
    }

    @Test
    public void slowConnectionShowsFourSecondsAfterTheLastSegment() throws Exception {
        assertEquals("Liveness check passed", livenessWith(6000, FACE));

        int full = 0;
        while (!shown.get(full).contains("100 %")) {
            full++;
        }
        int slow = full;
        while (!shown.get(slow).contains("Slow connection: please wait")) {
            slow++;
        }
        long waited = shownAt.get(slow) - shownAt.get(full);
        assertTrue(shown + " after " + waited + " ms", waited >= 3_700 && waited <= 4_300);
        assertFalse(shown.get(full), shown.get(full).contains("Slow"));
    }
}
