package com.ixrevan.sns.internal.ml.facedetector.utils;

import android.graphics.PointF;
import android.graphics.RectF;

import com.ixrevan.sns.internal.ml.facedetector.models.Detection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Non-max suppression and top-k helpers for face detections.
 */
public final class DetectionUtils {
    @NotNull
    public static List nonMaxSuppression(@NotNull ArrayList detections) {
        if (detections.size() == 0) {
            return detections;
        }
        ArrayList                       nmsDetections     = new ArrayList();
        ArrayList                       remainingDetections = new ArrayList();
        ArrayList                       unmatchedResults  = new ArrayList();
        CollectionsKt.sortWith(detections, (first, second) -> compareByScore((Detection) first, (Detection) second));

        while (!detections.isEmpty()) {
            int detectionCount = detections.size();
            unmatchedResults.clear();
            remainingDetections.clear();
            // a is the head of the current list and normally matches itself with IoU 1. If a has
            // zero area, the union is 0 and nothing matches, so the size check below ends the loop
            // with a kept unchanged.
            Detection a = (Detection) detections.get(0);

            Iterator detectionIterator = detections.iterator();
            while (detectionIterator.hasNext()) {
                Detection b = (Detection) detectionIterator.next();
                // Intersection over union of the two boxes.
                RectF first = b.location;
                RectF second = a.location;
                float left = Math.max(first.left, second.left);
                float top = Math.max(first.top, second.top);
                float right = Math.min(first.right, second.right);
                float height = Math.max(0.0F, Math.min(first.bottom, second.bottom) - top);
                float intersection = Math.max(0.0F, right - left) * height;
                float firstArea = (first.bottom - first.top) * (first.right - first.left);
                float union = (second.bottom - second.top) * (second.right - second.left) + firstArea - intersection;
                float overlappingRatio = union > 0.0F ? intersection / union : 0.0F;
                // A detection joins a's cluster only when its IoU with a exceeds 0.3.
                if (overlappingRatio > 0.3F) {
                    unmatchedResults.add(b);
                } else {
                    remainingDetections.add(b);
                }
            }

            if (!unmatchedResults.isEmpty()) {
                // Merge the overlapping detections into a score-weighted average.
                RectF location = new RectF();
                // Every clustered detection must have at least as many keypoints as a, or get(i)
                // throws.
                ArrayList<PointF> keyPoints = new ArrayList<>(a.keypoints.size());
                Iterator keypointIterator = a.keypoints.iterator();

                while (keypointIterator.hasNext()) {
                    keypointIterator.next();
                    keyPoints.add(new PointF());
                }

                float totalScore = 0.0F;
                Iterator matchedIterator = unmatchedResults.iterator();

                while (matchedIterator.hasNext()) {
                    Detection detection = (Detection) matchedIterator.next();
                    totalScore += detection.score;
                    location.top += detection.location.top * detection.score;
                    location.bottom += detection.location.bottom * detection.score;
                    location.left += detection.location.left * detection.score;
                    location.right += detection.location.right * detection.score;

                    for (int i = 0; i < keyPoints.size(); ++i) {
                        ((PointF) keyPoints.get(i)).x +=
                                ((PointF) detection.keypoints.get(i)).x * detection.score;
                        ((PointF) keyPoints.get(i)).y +=
                                ((PointF) detection.keypoints.get(i)).y * detection.score;
                    }
                }

                // If all scores in the cluster are 0, these divisions produce NaN coordinates.
                location.top /= totalScore;
                location.bottom /= totalScore;
                location.left /= totalScore;
                location.right /= totalScore;

                for (PointF keyPoint : keyPoints) {
                    keyPoint.x /= totalScore;
                    keyPoint.y /= totalScore;
                }

                // The merged score is the cluster mean. Scores 0.9 and 0.7 give 0.8.
                a = new Detection(totalScore / (float) unmatchedResults.size(), location, keyPoints);
            }

            nmsDetections.add(a);
            // Stop when this round removed nothing, so the loop cannot spin forever.
            if (detectionCount == remainingDetections.size()) {
                break;
            }
            detections.clear();
            detections.addAll(remainingDetections);
        }
        return nmsDetections;
    }

    public static final int invokeComparatorForTopK(Function2 function, Object o, Object o1) {
        return ((Number) function.invoke(o, o1)).intValue();
    }

    public static final int compareByScoreForTopK(Detection first, Detection second) {
        // Arguments are swapped so higher scores sort first.
        return Float.compare(second.score, first.score);
    }

    public static final int compareByScore(Detection first, Detection second) {
        return Float.compare(second.score, first.score);
    }

    @NotNull
    public static List topK(@NotNull List detections, int k) {
        if (detections.size() == 0) {
            return detections;
        } else {
            CollectionsKt.sortWith(detections, (first, second) -> compareByScoreForTopK((Detection) first, (Detection) second));
            return detections.subList(0, Math.min(k, detections.size()));
        }
    }

    public static final int invokeComparator(Function2 function, Object o, Object o1) {
        return ((Number) function.invoke(o, o1)).intValue();
    }
}
