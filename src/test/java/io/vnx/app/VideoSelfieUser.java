package io.vnx.app;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreen;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user does on the video selfie step: the video camera opens; the user films
 * themselves reading the phrase (the camera pointed at a video file), presses record and stop,
 * reads the preview, presses Retake or Continue.
 */
final class VideoSelfieUser {
    private final SNSAppActivity sdk;
    final List<String> seen = new ArrayList<>();

    VideoSelfieUser(SNSAppActivity sdk) {
        this.sdk = sdk;
    }

    private void show(String line) {
        seen.add(line);
        System.out.println(line);
    }

    /** Records [video] on the camera on show, then reads the preview; returns it. */
    SelfiePreviewFragment records(File video) {
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() instanceof CameraScreen && SdkUser.text(sdk.getCurrentScreen(), R.id.sns_title).length() > 0);
        if (!(sdk.getCurrentScreen() instanceof CameraScreen)) {
            throw new AssertionError("no video camera (on show: " + sdk.getCurrentScreen() + ")");
        }
        CameraScreen<?> camera = (CameraScreen<?>) sdk.getCurrentScreen();
        show("  camera (" + camera.getClass().getSimpleName() + "): " + SdkUser.text(camera, R.id.sns_title) + " - " + SdkUser.text(camera, R.id.sns_subtitle));
        device.Camera.pointAt(null, video);
        show("  the camera films " + video.getName() + "; user presses record");
        View record = camera.getView().findViewById(R.id.sns_record);
        record.performClick();
        JavaScriptSide.runUntil(camera::getRecording);
        show("  recording: " + camera.getRecording() + "; user presses record again (stop)");
        record.performClick();
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() instanceof SelfiePreviewFragment && sdk.getCurrentScreen().getView() != null
                && sdk.getCurrentScreen().getView().findViewById(R.id.sns_video).getVisibility() == View.VISIBLE);
        Fragment preview = sdk.getCurrentScreen();
        if (!(preview instanceof SelfiePreviewFragment)) {
            throw new AssertionError("no preview (on show: " + preview + ")");
        }
        show("  preview (" + preview.getClass().getSimpleName() + "): " + SdkUser.text(preview, R.id.sns_title) + " - "
                + SdkUser.text(preview, R.id.sns_subtitle) + "; the recording: " + SdkUser.text(preview, R.id.sns_video));
        return (SelfiePreviewFragment) preview;
    }

    /** Presses Retake on the preview: the camera opens again. */
    void retakes(SelfiePreviewFragment preview) {
        show("  user presses \"" + SdkUser.text(preview, R.id.sns_secondary_button) + "\"");
        SdkUser.press(preview, R.id.sns_secondary_button);
    }

    /** Presses Continue on the preview: the recording is uploaded; what the screen shows after, when it stays. */
    void accepts(SelfiePreviewFragment preview, JavaScriptSide js) {
        show("  user presses \"" + SdkUser.text(preview, R.id.sns_primary_button) + "\"");
        CharSequence before = SdkUser.text(preview, R.id.sns_subtitle).toString();
        SdkUser.press(preview, R.id.sns_primary_button);
        JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != preview || preview.getView() == null
                || !SdkUser.text(preview, R.id.sns_subtitle).toString().equals(before));
        if (sdk.getCurrentScreen() == preview && preview.getView() != null) {
            show("  the screen shows: " + SdkUser.text(preview, R.id.sns_subtitle));
        }
    }
}
