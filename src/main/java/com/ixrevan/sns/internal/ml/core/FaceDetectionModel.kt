package com.ixrevan.sns.internal.ml.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import com.ixrevan.sns.internal.ml.facedetector.models.AnchorOptions
import com.ixrevan.sns.internal.ml.facedetector.models.Detection
import com.ixrevan.sns.internal.ml.facedetector.utils.AnchorGenerator
import com.ixrevan.sns.internal.ml.facedetector.utils.DetectionUtils
import model.FaceModelRuntime
import kotlin.math.exp

/**
 * Runs the face model on a frame (scaled to its 128x128 input, channels in -1..1) and decodes its raw
 * outputs against the anchors: a box (centre and size offsets in input pixels) and a score logit for each
 * anchor; scores above [MIN_SCORE] are kept and overlapping boxes merged. Boxes are normalized to the frame.
 */
class FaceDetectionModel(private val runtime: FaceModelRuntime) {
    private val anchors = AnchorGenerator.generateAnchors(
        AnchorOptions().apply {
            numLayers = 4
            strides = listOf(8, 16, 16, 16)
            minScale = 0.1484375
            maxScale = 0.75
            aspectRatios = listOf(1.0)
            interpolatedScaleAspectRatio = 1.0
            inputSizeHeight = INPUT_SIZE
            inputSizeWidth = INPUT_SIZE
            anchorOffsetX = 0.5
            anchorOffsetY = 0.5
            fixedAnchorSize = true
        }
    )!!

    fun detect(bitmap: Bitmap): List<Detection> {
        val scaled = Bitmap.createScaledBitmap(bitmap, INPUT_SIZE, INPUT_SIZE, true)
        val input = FloatArray(INPUT_SIZE * INPUT_SIZE * 3)
        for (i in 0 until INPUT_SIZE * INPUT_SIZE) {
            val pixel = scaled.getPixel(i % INPUT_SIZE, i / INPUT_SIZE)
            input[i * 3] = Color.red(pixel) / 127.5f - 1f
            input[i * 3 + 1] = Color.green(pixel) / 127.5f - 1f
            input[i * 3 + 2] = Color.blue(pixel) / 127.5f - 1f
        }
        val boxes = Array(anchors.size) { FloatArray(16) }
        val scores = FloatArray(anchors.size)
        runtime.run(input, boxes, scores)
        val detections = ArrayList<Detection>()
        anchors.forEachIndexed { i, anchor ->
            val score = 1f / (1f + exp(-scores[i]))
            if (score < MIN_SCORE) return@forEachIndexed
            val x = boxes[i][0] / INPUT_SIZE * anchor.width + anchor.xCenter
            val y = boxes[i][1] / INPUT_SIZE * anchor.height + anchor.yCenter
            val halfWidth = boxes[i][2] / INPUT_SIZE * anchor.width / 2
            val halfHeight = boxes[i][3] / INPUT_SIZE * anchor.height / 2
            detections.add(Detection(score, RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight), emptyList()))
        }
        @Suppress("UNCHECKED_CAST")
        return DetectionUtils.nonMaxSuppression(detections) as List<Detection>
    }

    companion object {
        const val INPUT_SIZE = 128
        const val MIN_SCORE = 0.75f
    }
}
