package com.ixrevan.sns.internal.ml.facedetector.models;

import java.util.ArrayList;
import java.util.List;

/**
 * What the anchors of the face detector's model are made from: its layers' strides, the scales and
 * aspect ratios of their anchors, the input size and the feature map sizes (empty: derived from the strides).
 */
public final class AnchorOptions {
    public int numLayers;
    public List<Integer> strides = new ArrayList<>();
    public double minScale;
    public double maxScale;
    public List<Double> aspectRatios = new ArrayList<>();
    public double interpolatedScaleAspectRatio;
    public List<Integer> featureMapHeight = new ArrayList<>();
    public List<Integer> featureMapWidth = new ArrayList<>();
    public int inputSizeHeight;
    public int inputSizeWidth;
    public double anchorOffsetX;
    public double anchorOffsetY;
    public boolean fixedAnchorSize;
}
