@file:JvmName("BitmapDecoding")

package com.ixrevan.sns.internal.core.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import kotlin.math.max

/** Decodes the image [file], halved as often as needed to fit [maxSize]; throws when it is no image. */
fun decodeBitmap(file: File, maxSize: Int): Bitmap {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, bounds)
    var sample = 1
    while (max(bounds.outWidth, bounds.outHeight) / sample > maxSize) {
        sample *= 2
    }
    return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
        ?: throw IOException("${file.name} is not an image")
}

/** Draws page [pageIndex] of the PDF [file] on white, its longer side [maxSize] pixels. */
fun decodePdfBitmap(file: File, maxSize: Int, pageIndex: Int): Bitmap =
    PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
        renderer.openPage(pageIndex).use { page ->
            val scale = maxSize.toFloat() / max(page.width, page.height)
            val bitmap = Bitmap.createBitmap((page.width * scale).toInt(), (page.height * scale).toInt(), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, Matrix().apply { setScale(scale, scale) }, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }

/**
 * Finds how far a page's picture is turned from upright. It needs a text recognizer, which this
 * build does not carry: every page counts as upright, and the user turns it by hand.
 */
class ImageOrientationDetector {
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun detect(bitmap: Bitmap): Int = 0
}
