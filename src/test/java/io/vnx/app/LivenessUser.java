package io.vnx.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.core.presentation.camera.Exposure;
import com.ixrevan.sns.internal.core.presentation.camera.FrameCaptured;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.prooface.BitmapImageProxy;
import com.ixrevan.sns.internal.features.presentation.prooface.ProofaceDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import model.FaceModelRuntime;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The start command's face liveness. `--liveness` has the SELFIE step ask for liveness (the backend's session wants 5
 * face segments; `--answer-delay MS`: its verdict comes MS after the last one). `--frames F:BOX,...` are the front
 * camera's frames, in order, the last one again and again: picture F with the faces the model finds in it (BOX
 * `left/top/right/bottom` normalized to the picture, several joined by `+`, `-` for none). `--dark`: the light
 * sensor reads 2 lux while the screen shows.
 */
final class LivenessUser {
    /** A frame of the camera: its picture, and the faces the model finds in it. */
    record Frame(String name, Bitmap picture, float[][] faces) {
    }

    /** The start command's arguments that are not these. */
    final String[] otherArguments;
    private boolean liveness;
    private boolean dark;
    private long answerDelayMs;
    private final List<Frame> frames = new ArrayList<>();

    LivenessUser(String[] args) {
        List<String> others = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--liveness")) {
                liveness = true;
            } else if (args[i].equals("--dark")) {
                dark = true;
            } else if (i + 1 < args.length && args[i].equals("--answer-delay")) {
                answerDelayMs = Long.parseLong(args[++i]);
            } else if (i + 1 < args.length && args[i].equals("--frames")) {
                for (String frame : args[++i].split(",")) {
                    frames.add(frame(frame));
                }
            } else {
                others.add(args[i]);
            }
        }
        otherArguments = others.toArray(new String[0]);
    }

    /** `F:BOX`, as `--frames` gives it. */
    static Frame frame(String spec) {
        int colon = spec.lastIndexOf(':');
        File file = new File(spec.substring(0, colon));
        if (!file.isFile()) {
            throw new IllegalArgumentException("no such file: " + file + " (paths are from the project's root)");
        }
        String box = spec.substring(colon + 1);
        float[][] faces = box.equals("-") ? new float[0][] : Arrays.stream(box.split("\\+")).map(face -> {
            String[] sides = face.split("/");
            return new float[] {Float.parseFloat(sides[0]), Float.parseFloat(sides[1]), Float.parseFloat(sides[2]), Float.parseFloat(sides[3])};
        }).toArray(float[][]::new);
        return new Frame(file.getName(), BitmapFactory.decodeFile(file.getPath()), faces);
    }

    /** The set-up call's option, and the device's light sensor. */
    void setUp(JsonObject setUp, Context context) {
        if (liveness) {
            JsonObject options = new JsonObject();
            options.addProperty("segments", 5);
            options.addProperty("answerDelayMs", answerDelayMs);
            setUp.add("liveness", options);
        }
        lightSensor(context);
    }

    /** The device's light sensor (Robolectric's sensor shadow). */
    static Sensor lightSensor(Context context) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor light = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light == null) {
            light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
            shadowOf(sensors).addSensor(light);
        }
        return light;
    }

    /** The liveness screen: the user holds the phone in front of the frames until the result; true when the step is passed. */
    boolean doesStep(SNSAppActivity sdk, JavaScriptSide js) {
        if (!(sdk.getCurrentScreen() instanceof ProofaceDelegate) || frames.isEmpty()) {
            return false;
        }
        ProofaceDelegate screen = (ProofaceDelegate) sdk.getCurrentScreen();
        if (dark) {
            SensorManager sensors = (SensorManager) sdk.getSystemService(Context.SENSOR_SERVICE);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(lightSensor(sdk))
                    .setValues(new float[] {2f}).build());
            ContentResolver resolver = sdk.getContentResolver();
            System.out.println("  light sensor: 2 lux; screen brightness " + Settings.System.getInt(resolver, "screen_brightness", -1)
                    + " (mode " + Settings.System.getInt(resolver, "screen_brightness_mode", -1) + "), window " + sdk.getWindow().getAttributes().screenBrightness);
        }
        String result = play(screen, frames, System.out::println);
        return result.equals("Liveness check passed") && JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != screen);
    }

    /**
     * Shows [frames] to [screen]'s camera one after another (each once the screen released the one before, and again
     * until the session takes it), the last one again and again, until the screen shows its result, which it returns; what the screen shows goes to [out] as it changes.
     */
    static String play(ProofaceDelegate screen, List<Frame> frames, Consumer<String> out) {
        View view = screen.requireView();
        TextView result = view.findViewById(R.id.sns_result);
        String shown = "";
        long deadline = System.currentTimeMillis() + 30_000;
        for (int i = 0; result.getVisibility() != View.VISIBLE && screen.isAdded() && System.currentTimeMillis() < deadline; ) {
            Frame frame = frames.get(Math.min(i, frames.size() - 1));
            FaceModelRuntime.INSTANCE.describe(frame.faces());
            BitmapImageProxy image = new BitmapImageProxy(frame.picture());
            screen.onFrame(new FrameCaptured(image, new Exposure()));
            // A frame that the session did not take (it was not gathering yet) is released at once; the next is the same.
            i += image.getClosed() ? 0 : 1;
            JavaScriptSide.runUntil(image::getClosed);
            String hint = text(view, R.id.sns_title);
            String now = (hint.isEmpty() ? "" : "\"" + hint + "\" ") + text(view, R.id.sns_progress_text)
                    + (view.findViewById(R.id.sns_subtitle).getVisibility() == View.VISIBLE ? "; \"" + text(view, R.id.sns_subtitle) + "\"" : "");
            if (!now.equals(shown)) {
                out.accept("  camera frame " + frame.name() + " (" + (frame.faces().length == 0 ? "no face" : frame.faces().length + " face(s)") + "): " + now);
                shown = now;
            }
        }
        out.accept("  result: " + text(view, R.id.sns_result));
        return text(view, R.id.sns_result);
    }

    private static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }
}
