package com.ixrevan.sns.internal.core.common

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.camera.core.ImageProxy

/** One bitmap of [config], reused for frames of the same size (made again once recycled or resized). */
class BitmapHolder(private val config: Bitmap.Config) {
    @JvmField
    var bitmap: Bitmap? = null

    @Synchronized
    fun obtain(width: Int, height: Int): Bitmap {
        val current = bitmap
        if (current != null && !current.isRecycled && current.width == width && current.height == height) return current
        return Bitmap.createBitmap(width, height, config).also { bitmap = it }
    }
}

/** The camera frame drawn into the bitmap that [obtain] gives for its size. */
fun ImageProxy.convertToBitmap(obtain: (Int, Int) -> Bitmap): Result<Bitmap> = runCatching {
    val frame = toBitmap()
    obtain(frame.width, frame.height).also { Canvas(it).drawBitmap(frame, 0f, 0f, null) }
}

/** The bitmap in ARGB_8888 (a copy when it has another config). */
fun Bitmap.normalized(): Bitmap = if (config == Bitmap.Config.ARGB_8888) this else copy(Bitmap.Config.ARGB_8888, false)
