package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import com.ixrevan.sns.internal.features.data.model.prooface.SegmentData
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Sends the session's segments to [sink] as JPEG: the face segments that the image gathering takes ([count] of
 * [limit], no more often than [nextAt] allows) and, as often, the frames offered without a face (status
 * "NO_FACE"). [sentCount] counts the face segments sent; [flag] is true once all are taken (the wait for the answer).
 */
class SegmentSender(@JvmField val scope: CoroutineScope, @JvmField val limit: Int, @JvmField val sink: Sink) {
    fun interface Sink {
        suspend fun send(segment: SegmentData)
    }

    @JvmField
    var count = 0

    @JvmField
    var nextAt = 0L

    val segments = MutableSharedFlow<SegmentResultItem>(extraBufferCapacity = 64)

    val flag = MutableStateFlow(false)

    val sentCount = MutableStateFlow(0)

    val state: StateFlow<Int> get() = sentCount

    init {
        scope.launch {
            segments.map { SegmentData(jpeg(it.bitmap), it.size.width, it.size.height, it.status) to false }
                .collect(SegmentSendingCollector(FlowCollector { sentCount.value += 1 }, this@SegmentSender))
        }
    }

    /** A frame without a face in place: sent at once when a segment is due; false, as it is not kept. */
    fun offerFrame(bitmap: Bitmap): Boolean {
        val now = System.currentTimeMillis()
        if (count < limit && now >= nextAt) {
            nextAt = now + 200L
            val segment = SegmentData(jpeg(bitmap), bitmap.width, bitmap.height, "NO_FACE")
            scope.launch { sink.send(segment) }
        }
        return false
    }

    private fun jpeg(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
}
