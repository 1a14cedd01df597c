/*
 * Coroutine block that wraps a segment bitmap, its size, status and rotation flag in a
 * SegmentResultItem and emits it into the sender's segments flow.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.util.Size
import kotlinx.coroutines.CoroutineScope

internal class EmitSegmentResult(
    private val owner: SegmentSender,
    val segmentBitmap: Bitmap,
    val segmentSize: Size,
    val status: String,
    val rotate180: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.segments.emit(SegmentResultItem(segmentBitmap, segmentSize, status, rotate180))
    }
}
