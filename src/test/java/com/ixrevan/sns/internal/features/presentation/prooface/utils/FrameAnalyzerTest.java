package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetected;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetectionResult;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceMisplaced;
import com.ixrevan.sns.internal.core.domain.facedetector.MultipleFacesDetected;
import com.ixrevan.sns.internal.features.presentation.prooface.FaceDetectorConfig;
import com.ixrevan.sns.internal.ml.core.FaceDetectionModel;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.FaceModelRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A frame's face is found in the oval (the model's raw outputs decoded), and the frame is released no sooner than the detector's interval. */
@RunWith(RobolectricTestRunner.class)
public class FrameAnalyzerTest {
    @Test
    public void findsTheFaceAndReleasesTheFrameAfterTheInterval() {
        FaceModelRuntime runtime = new FaceModelRuntime();
        FaceDetector detector = new FaceDetector(new FaceDetectionModel(runtime), 500);
        FrameAnalyzer analyzer = new FrameAnalyzer(detector, new FaceDetectorConfig(error -> { throw new AssertionError(error); }));
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        RectF oval = new RectF(0.2f, 0.1f, 0.8f, 0.9f);
        List<FaceDetectionResult> results = new ArrayList<>();
        boolean[] closed = {false};
        ImageProxy proxy = (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[] {ImageProxy.class},
                (self, method, args) -> closed[0] |= method.getName().equals("close"));
        detector.start();
        runtime.describe(new float[] {0.3f, 0.2f, 0.7f, 0.8f});

        analyzer.analyze(proxy, onComplete -> {
            detector.detect(frame, oval, result -> {
                results.add(result);
                return ((Function0<Unit>) onComplete).invoke();
            });
            return Unit.INSTANCE;
        });
        assertTrue(results.get(0) instanceof FaceDetected);
        assertFalse(closed[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(closed[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(closed[0]);

        runtime.describe(new float[] {0.1f, 0.2f, 0.5f, 0.8f});
        detector.detect(frame, oval, result -> results.add(result) ? Unit.INSTANCE : null);
        runtime.describe(new float[] {0.2f, 0.2f, 0.45f, 0.6f}, new float[] {0.55f, 0.2f, 0.8f, 0.6f});
        detector.detect(frame, oval, result -> results.add(result) ? Unit.INSTANCE : null);
        assertTrue(results.get(1) instanceof FaceMisplaced);
        assertTrue(results.get(2) instanceof MultipleFacesDetected);
        assertEquals(3, results.size());
    }
}
