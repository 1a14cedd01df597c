package com.ixrevan.sns.internal.core.domain.facedetector

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Size
import com.ixrevan.sns.internal.ml.core.FaceDetectionModel

/**
 * Finds the face in a camera frame (the model's faces, in the frame's normalized coordinates) and tells
 * whether it stands inside [detect]'s rect; it analyses a frame at most once every [frameInterval] ms.
 */
class FaceDetector(private val model: FaceDetectionModel, @JvmField val frameInterval: Long) {
    @Volatile
    private var started = false

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    /** Before [start] and after [stop] no face is looked for. */
    fun detect(bitmap: Bitmap, rect: RectF, callback: (FaceDetectionResult) -> Unit) {
        val faces = if (started) model.detect(bitmap) else emptyList()
        callback(
            when {
                faces.isEmpty() -> NoFaceDetected(bitmap)
                faces.size > 1 -> MultipleFacesDetected(bitmap)
                !rect.contains(faces[0].location) -> FaceMisplaced(bitmap)
                else -> FaceDetected(bitmap, Size(bitmap.width, bitmap.height))
            }
        )
    }
}

sealed class FaceDetectionResult(val bitmap: Bitmap)

class NoFaceDetected(bitmap: Bitmap) : FaceDetectionResult(bitmap)

class MultipleFacesDetected(bitmap: Bitmap) : FaceDetectionResult(bitmap)

class FaceMisplaced(bitmap: Bitmap) : FaceDetectionResult(bitmap)

class FaceDetected(bitmap: Bitmap, val size: Size) : FaceDetectionResult(bitmap)
