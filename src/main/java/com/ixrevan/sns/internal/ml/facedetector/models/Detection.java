package com.ixrevan.sns.internal.ml.facedetector.models;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * A face that the detector found: its score, its box and its key points.
 */
public final class Detection {
    public final float score;
    public final RectF location;
    public final List<PointF> keypoints;

    public Detection(float score, RectF location, List<PointF> keypoints) {
        this.score = score;
        this.location = location;
        this.keypoints = keypoints;
    }
}
