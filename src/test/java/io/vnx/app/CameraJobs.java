package io.vnx.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;

import com.ixrevan.sns.internal.util.camera.CameraHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The start command's camera jobs. `--camera-probe F1,F2` (`-` for none): a virtual-camera module
 * has left the control files F1, F2 in the shared pictures folder (`DCIM/Camera1`); the device has
 * one camera (Robolectric's camera shadow); the SDK's probe opens it and checks the files.
 */
final class CameraJobs {
    /** The start command's arguments that are not these jobs'. */
    final String[] otherArguments;
    private String probe;

    CameraJobs(String[] args) {
        List<String> others = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (i + 1 < args.length && args[i].equals("--camera-probe")) {
                probe = args[++i];
            } else {
                others.add(args[i]);
            }
        }
        otherArguments = others.toArray(new String[0]);
    }

    void run(Context context) throws Exception {
        if (probe != null) {
            probe(context, probe.equals("-") ? List.of() : List.of(probe.split(","))).forEach(System.out::println);
        }
    }

    /** Leaves [controlFiles] in `DCIM/Camera1`, runs the probe and returns what it found, line by line. */
    static List<String> probe(Context context, List<String> controlFiles) throws Exception {
        List<String> out = new ArrayList<>();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera1");
        for (String name : controlFiles) {
            folder.mkdirs();
            new File(folder, name).createNewFile();
            out.add("control file left by a virtual-camera module: " + new File(folder, name));
        }
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraHelper helper = new CameraHelper(context);
        AtomicBoolean done = new AtomicBoolean();
        helper.open(() -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        for (int wait = 0; !done.get() && wait < 500; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        out.add("camera opened and closed by the probe: " + done.get());
        helper.getResults().forEach((key, value) -> out.add("  " + key + " = " + value));
        return out;
    }
}
