/*
 * Decodes the file into a bitmap for the given width and height, then sets the result of
 * scaleDown(height) on the ImageView on the main thread, and only after that removes the view from
 * the registry's pending entries.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.widget.ImageView
import com.ixrevan.sns.internal.core.common.loadBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class ImageBitmapLoader(
    private val file: File,
    private val width: Int,
    private val height: Int,
    private val owner: ImageLoadRegistry,
    private val imageView: ImageView
) {

    suspend fun load() {
        val bitmap = loadBitmap(file, width, height)
        withContext(Dispatchers.Main) {
            // A null bitmap clears the view's image.
            imageView.setImageBitmap(bitmap?.scaleDown(height))
        }
        owner.pending.remove(imageView)
    }
}
