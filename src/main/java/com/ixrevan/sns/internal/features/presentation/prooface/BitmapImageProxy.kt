package com.ixrevan.sns.internal.features.presentation.prooface

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy

/**
 * A camera frame given as a bitmap ([com.ixrevan.sns.internal.core.presentation.camera.BitmapFrameCaptured]), as
 * the liveness session takes frames: an [ImageProxy] whose [toBitmap] is the bitmap; [closed] once released.
 */
class BitmapImageProxy(private val bitmap: Bitmap) : ImageProxy {
    @Volatile
    var closed = false
        private set

    private var cropRect = Rect(0, 0, bitmap.width, bitmap.height)

    override fun close() {
        closed = true
    }

    override fun toBitmap(): Bitmap = bitmap

    override fun getCropRect(): Rect = cropRect

    override fun setCropRect(rect: Rect?) {
        cropRect = rect ?: Rect(0, 0, bitmap.width, bitmap.height)
    }

    override fun getFormat(): Int = ImageFormat.FLEX_RGBA_8888

    override fun getHeight(): Int = bitmap.height

    override fun getWidth(): Int = bitmap.width

    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()

    override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException("A bitmap frame has no camera metadata")

    override fun getImage(): Image? = null
}
