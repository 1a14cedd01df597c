package com.ixrevan.sns.internal.ml.facedetector.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.RectF;

import com.ixrevan.sns.internal.ml.facedetector.models.Anchor;
import com.ixrevan.sns.internal.ml.facedetector.models.AnchorOptions;
import com.ixrevan.sns.internal.ml.facedetector.models.Detection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The face detector's post-processing: anchors from the model's layers, suppression of overlapping boxes, top-K. */
@RunWith(RobolectricTestRunner.class)
public class FaceDetectionRulesTest {
    @Test
    public void anchorsComeCellByCellWithTheInterpolatedScaleBetweenLayers() {
        AnchorOptions options = new AnchorOptions();
        options.numLayers = 2;
        options.strides = List.of(8, 16);
        options.minScale = 0.1;
        options.maxScale = 0.9;
        options.aspectRatios = List.of(1.0);
        options.interpolatedScaleAspectRatio = 1.0;
        options.inputSizeHeight = 16;
        options.inputSizeWidth = 16;
        options.anchorOffsetX = 0.5;
        options.anchorOffsetY = 0.5;

        List<Anchor> anchors = AnchorGenerator.generateAnchors(options);

        assertEquals(10, anchors.size());
        assertAnchor(anchors.get(0), 0.25f, 0.25f, 0.1f);
        assertAnchor(anchors.get(1), 0.25f, 0.25f, (float) Math.sqrt(0.1 * 0.9));
        assertAnchor(anchors.get(3), 0.75f, 0.25f, (float) Math.sqrt(0.1 * 0.9));
        assertAnchor(anchors.get(8), 0.5f, 0.5f, 0.9f);
        assertAnchor(anchors.get(9), 0.5f, 0.5f, (float) Math.sqrt(0.9));
        options.numLayers = 3;
        assertNull(AnchorGenerator.generateAnchors(options));
    }

    @Test
    public void overlappingBoxesMergeByScoreAndTopKKeepsTheBest() {
        ArrayList<Detection> detections = new ArrayList<>(List.of(
                detection(0.9f, 0, 0, 10, 10), detection(0.7f, 1, 0, 11, 10), detection(0.8f, 20, 20, 30, 30)));

        List<Detection> kept = DetectionUtils.nonMaxSuppression(detections);

        assertEquals(2, kept.size());
        assertEquals(0.8f, kept.get(0).score, 1e-6f);
        assertEquals(0.7f / 1.6f, kept.get(0).location.left, 1e-5f);
        assertEquals(10f + 0.7f / 1.6f, kept.get(0).location.right, 1e-5f);
        assertEquals(new RectF(20, 20, 30, 30), kept.get(1).location);

        List<Detection> best = DetectionUtils.topK(new ArrayList<>(List.of(
                detection(0.5f, 0, 0, 1, 1), detection(0.9f, 0, 0, 1, 1), detection(0.7f, 0, 0, 1, 1))), 2);
        assertEquals(2, best.size());
        assertEquals(0.9f, best.get(0).score, 0f);
        assertEquals(0.7f, best.get(1).score, 0f);
    }

    private static Detection detection(float score, float left, float top, float right, float bottom) {
        return new Detection(score, new RectF(left, top, right, bottom), new ArrayList<>());
    }

    private static void assertAnchor(Anchor anchor, float x, float y, float size) {
        assertEquals(x, anchor.xCenter, 1e-6f);
        assertEquals(y, anchor.yCenter, 1e-6f);
        assertEquals(size, anchor.width, 1e-6f);
        assertEquals(size, anchor.height, 1e-6f);
    }
}
