package com.ixrevan.sns.internal.ml.facedetector.utils;

import com.ixrevan.sns.internal.ml.facedetector.models.Anchor;
import com.ixrevan.sns.internal.ml.facedetector.models.AnchorOptions;

import com.ixrevan.sns.internal.log.LogHolder;

import java.util.ArrayList;

/**
 * Builds the anchor boxes, in normalized input coordinates, that the face detector's raw outputs
 * are decoded against.
 */
public abstract class AnchorGenerator {
    /**
     * Returns null when numLayers is not positive or strides has a different size, so callers must
     * handle null. Anchors come out group by group, then row by row, then cell by cell, with one
     * anchor per collected ratio.
     */
    public static ArrayList<Anchor> generateAnchors(AnchorOptions options) {
        if (options.numLayers <= 0) {
            LogHolder.logger.e("AnchorGenerator", "NumLayers must be greater than 0, numLayers: " + options.numLayers);
            return null;
        }
        if (options.numLayers != options.strides.size()) {
            LogHolder.logger.e("AnchorGenerator", "Strides size must equal to NumLayers");
            return null;
        }
        ArrayList anchors = new ArrayList();
        int i = 0;
        while (i < options.numLayers) {
            ArrayList lArrayList = new ArrayList();
            ArrayList lArrayList2 = new ArrayList();
            ArrayList lArrayList3 = new ArrayList();
            ArrayList lArrayList4 = new ArrayList();
            // Consecutive layers that share the same stride are merged into one feature map.
            int lastSameStrideLayer;
            // The loop leaves lastSameStrideLayer at the first layer whose stride differs, and
            // that index becomes the next i.
            for (lastSameStrideLayer = i;
                 lastSameStrideLayer < options.strides.size() && ((Number) options.strides.get(lastSameStrideLayer)).intValue() == ((Number) options.strides.get(i)).intValue();
                 ++lastSameStrideLayer) {
                double minAnchorScale = options.minScale;
                double maxAnchorScale = options.maxScale;
                double scale;
                // A single stride gives the midpoint of minScale and maxScale.
                if (options.strides.size() == 1) {
                    scale = (minAnchorScale + maxAnchorScale) * 0.5;
                } else {
                    // Linear step from minScale to maxScale over the layer index. With min 0.1,
                    // max 0.9, 5 strides and layer 2: 0.1 + 0.8 * 2 / 4 = 0.5.
                    double stride = (maxAnchorScale - minAnchorScale) * 1.0 * lastSameStrideLayer / ((float) options.strides.size() - 1.0f);
                    scale = (double) minAnchorScale + stride;
                }
                if (options.aspectRatios.size() > 0) {
                    int strideSize = options.aspectRatios.size();
                    for (int j = 0; j < strideSize; ++j) {
                        lArrayList4.add(options.aspectRatios.get(j));
                        lArrayList3.add(scale);
                    }
                }

                if (options.interpolatedScaleAspectRatio > 0.0) {
                    double nextScale;
                    // The last layer uses 1.0 as the next scale, so its extra anchor is
                    // sqrt(scale).
                    if (lastSameStrideLayer == options.strides.size() - 1) {
                        nextScale = 1.0;
                    } else {
                        double nextMinScale = options.minScale;
                        double nextMaxScale = options.maxScale;
                        if (options.strides.size() == 1) {
                            nextScale = (nextMinScale + nextMaxScale) * 0.5;
                        } else {
                            double stride = (nextMaxScale - nextMinScale) * 1.0 * (lastSameStrideLayer + 1) / ((float) options.strides.size() - 1.0f);
                            nextScale = nextMinScale + stride;
                        }
                    }
                    // The extra anchor uses the geometric mean of the two scales. Scale 0.25 with
                    // next scale 1.0 gives 0.5.
                    lArrayList3.add(Math.sqrt(scale * nextScale));
                    lArrayList4.add(options.interpolatedScaleAspectRatio);
                }
            }
            // Anchor height is scale / sqrt(ratio), width is scale * sqrt(ratio).
            int i3 = 0;
            while (i3 < lArrayList4.size()) {
                // With ratio 4 and scale 0.5, height is 0.25 and width is 1.0.
                double sqrtRatio = Math.sqrt(((Number) lArrayList4.get(i3)).doubleValue());
                lArrayList.add((Double) lArrayList3.get(i3) / sqrtRatio);
                lArrayList2.add((Double) lArrayList3.get(i3) * sqrtRatio);

                ++i3;
            }


            int featureMapHeight;
            int featureMapWidth;
            // Explicit sizes are read at the group's first layer index, so both lists need an
            // entry there.
            if (options.featureMapHeight.size() > 0) {
                featureMapHeight = ((Number) options.featureMapHeight.get(i)).intValue();
                featureMapWidth = ((Number) options.featureMapWidth.get(i)).intValue();
            } else {
                int stride = ((Number) options.strides.get(i)).intValue();
                // Rounding up counts a partial cell: input 128 with stride 16 gives 8 cells, and
                // 130 gives 9.
                featureMapHeight = (int) Math.ceil(((double) options.inputSizeHeight * 1.0) / (double) stride);
                featureMapWidth = (int) Math.ceil(((double) options.inputSizeWidth * 1.0) / (double) stride);
            }

            for (int y = 0; y < featureMapHeight; ++y) {
                for (int x = 0; x < featureMapWidth; ++x) {
                    int anchorNum = lArrayList.size();

                    for (int k = 0; k < anchorNum; ++k) {
                        // With offset 0.5 the centre sits mid-cell. For x = 0 and width 16 that is
                        // 0.03125.
                        double xCenter = ((double) x + options.anchorOffsetX) * 1.0 / (double) featureMapWidth;
                        double yCenter = ((double) y + options.anchorOffsetY) * 1.0 / (double) featureMapHeight;
                        double w;
                        double h;
                        if (options.fixedAnchorSize) {
                            // This always yields 1.0 for both width and height.
                            w = Math.min(Math.max(1.0, 1.0), 1.0);
                            h = w;
                        } else {
                            w = (Double) lArrayList2.get(k);
                            h = (Double) lArrayList.get(k);
                        }

                        Anchor newAnchor = new Anchor((float) xCenter, (float) yCenter, (float) w, (float) h);
                        anchors.add(newAnchor);
                    }
                }
            }

            i = lastSameStrideLayer;
        }

        return anchors;
    }
}
