/*
 * Runs the image-gathering phase: camera frames pass through the frame analyzer to the face
 * detector, each detection updates the published status, and detected faces go to SegmentSender as
 * segments, throttled, until its limit is reached. runImageGathering drives the phase. It waits
 * for the camera for at most TIMEOUT and then starts the detector. It returns once progress
 * reaches 1, the sender has sent all segments and a liveness result has arrived. Either way, it
 * stops the detector and frees the reused bitmap. state joins the detection status and answer type
 * for observers.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.core.common.BitmapHolder
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.common.convertToBitmap
import com.ixrevan.sns.internal.core.common.normalized
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetected
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetectionResult
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.core.domain.facedetector.FaceMisplaced
import com.ixrevan.sns.internal.core.domain.facedetector.MultipleFacesDetected
import com.ixrevan.sns.internal.core.domain.facedetector.NoFaceDetected
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.presentation.prooface.ProofaceComponents
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FrameAnalyzer
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ThumbnailMaker
import com.ixrevan.sns.internal.features.presentation.prooface.utils.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class ImageGatheringSession(
    private val scope: CoroutineScope,
    private val imageProcessor: FrameAnalyzer,
    private val faceDetector: FaceDetector,
    private val segmentSender: SegmentSender,
    private val errorLogger: ThumbnailMaker,
    private val logger: ProofaceComponents,
    private val cameraFrames: Flow<Boolean>,
) : ImageGatheringListener {

    /**
     * Scaled, mirrored copy of the segment that brought progress to 1; it stays null until then,
     * or if making the copy failed.
     */
    private var lastBitmap: Bitmap? = null
    private val detectionStatus = MutableStateFlow<Any>(NoFaceState)
    /**
     * A MutableSharedFlow with no replay drops emissions that have no subscriber, so results
     * arrive only after runImageGathering subscribes.
     */
    private val resultFlow = MutableSharedFlow<LivenessRepositoryResult>()
    /**
     * Reused target for frame-to-bitmap conversion; runImageGathering releases it when the phase
     * ends.
     */
    private val bitmapHolder = BitmapHolder(Bitmap.Config.ARGB_8888)
    /**
     * Fraction of the segment limit already queued, from 0 to 1.
     */
    private val progressState = MutableStateFlow(EmitProgress(0f))
    private val flagState = MutableStateFlow(AnswerType.Ignored)
    private val segmentState = MutableStateFlow<SegmentsCollect?>(null)
    private val readyState = MutableStateFlow<LivenessRepositoryResult?>(null)
    /**
     * combine recomputes whenever any of the four sources changes, but only status and answer type
     * reach the result, so segmentState and the sender state act purely as triggers. Eagerly keeps
     * the value current even with no collector.
     */
    private val stateFlow: StateFlow<PipelineResponse> = combine(
        detectionStatus,
        flagState,
        segmentState,
        segmentSender.state
    ) { status, answerType, _, _ ->
        PipelineResponse(status, answerType)
    }.stateIn(scope, SharingStarted.Eagerly, PipelineResponse(NoFaceState, AnswerType.Ignored))

    override val state: Flow<PipelineResponse>
        get() = stateFlow

    override suspend fun emitLivenessResult(result: LivenessRepositoryResult) {
        resultFlow.emit(result)
    }

    /**
     * Returns true whatever happens to the frame. A failed conversion throws inside the analyzer
     * callback rather than returning false.
     */
    override fun checkFrame(fx: ImageProxy, rect: RectF, direction: Float): Boolean {
        imageProcessor.analyze(fx) { onComplete ->
            val bitmap = fx.convertToBitmap { width, height -> bitmapHolder.obtain(width, height) }
                .getOrElse { throw IllegalStateException("Failed to convert imageProxy to bitmap", it) }
            faceDetector.detect(bitmap, rect) { result -> @Suppress("UNCHECKED_CAST") onFaceDetectionResult(onComplete as () -> Unit, result) }
        }
        return true
    }

    /**
     * Errors are reported, not rethrown, so onComplete is still reached and the analyzer is told
     * the frame is finished.
     */
    private fun onFaceDetectionResult(onComplete: () -> Unit, result: FaceDetectionResult) {
        try {
            val status = when (result) {
                is NoFaceDetected -> NoFaceState
                is MultipleFacesDetected -> MultipleFacesState
                is FaceMisplaced -> MisplacedFaceState
                is FaceDetected -> FaceFoundState
            }
            detectionStatus.value = status
            // Face frames go to sendSegment. Any other frame is offered to the sender and recycled
            // only if the sender refuses it.
            if (result is FaceDetected) {
                sendSegment(result)
            } else if (!segmentSender.offerFrame(result.bitmap)) {
                // The sender did not keep the frame, so it can be released right away
                result.bitmap.recycle()
            }
        } catch (e: Throwable) {
            logger.errorReporter.report(e)
        }
        onComplete()
    }

    /**
     * Example with limit 10, count 4 and now past nextAt: a segment is queued, count becomes 5,
     * nextAt becomes now + 200 and progress is 0.5. Once count hits 10, every later frame yields
     * SegmentDone.
     */
    private fun sendSegment(segmentResult: FaceDetected) {
        val sender = segmentSender
        val now = System.currentTimeMillis()
        val sendSegmentResult = if (sender.count >= sender.limit) {
            SegmentDone
        } else if (now < sender.nextAt) {
            SegmentSkipped
        } else {
            debugLog("SegmentSender: face segment enqueued")
            val bitmap = segmentResult.bitmap
            val size = segmentResult.size
            debugLog("SegmentSender: enqueueSegment")
            sender.scope.launch(block = EmitSegmentResult(sender, bitmap, size, "OK", false))
            sender.count += 1
            // Segments are sent no more often than once per 200 ms
            sender.nextAt = now + 200L
            // This fires only for the segment that makes count equal the limit, so the flag is
            // emitted a single time.
            if (sender.count == sender.limit && sender.count > 0) {
                sender.scope.launch(block = EmitTrueFlag(sender))
            }
            EmitProgress(sender.count.toFloat() / sender.limit)
        }
        debugLog("ImageGathering phase: sendSegmentResult: $sendSegmentResult")
        when (sendSegmentResult) {
            is EmitProgress -> {
                // Exact comparison is valid because count / limit with count == limit gives
                // exactly 1f.
                if (sendSegmentResult.value == 1f) {
                    val bitmap = segmentResult.bitmap
                    // Keeps a small mirrored copy of the last segment
                    lastBitmap = try {
                        val matrix = Matrix()
                        // Scaling happens before mirroring, so a 640x480 segment becomes a 128x96
                        // horizontally flipped copy.
                        matrix.setScale(0.2f, 0.2f)
                        matrix.postScale(-1f, 1f)
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).normalized()
                    } catch (e: Throwable) {
                        errorLogger.logger.errorReporter.report(e)
                        null
                    }
                }
                // Launched so the detector callback never suspends; the progress update may
                // therefore land after this method returns.
                scope.launch {
                    progressState.emit(sendSegmentResult)
                }
            }
            SegmentDone, SegmentIgnored, SegmentSkipped -> Unit
        }
    }

    @OptIn(FlowPreview::class)
    suspend fun runImageGathering() {
        debugLog("ImageGathering phase: started")
        // Subscribes before anything else because resultFlow keeps no replay. In the camera wait
        // below, catch turns the timeout failure into a Unit emission, so the phase continues
        // after TIMEOUT even without a ready frame.
        resultFlow.collectIn(scope) { readyState.value = it }
        // Waits for the camera to get ready, but no longer than TIMEOUT
        cameraFrames
            .filter { it }
            .map { }
            .timeout(TIMEOUT)
            .catch { emit(Unit) }
            .first()
        faceDetector.start()
        // The waits run in order: progress reaches 1, then segmentState publishes lastBitmap, then
        // the sent count reaches the limit, then the first non-null result arrives. finally also
        // runs on cancellation.
        try {
            progressState.first { it.value == 1f }
            segmentState.emit(SegmentsCollect(lastBitmap, false))
            segmentSender.sentCount.first { it >= segmentSender.limit }
            readyState.filterNotNull().first()
        } finally {
            faceDetector.stop()
            // The bitmap is recycled under the holder's monitor and the reference is cleared, so a
            // recycled bitmap is never handed out again.
            synchronized(bitmapHolder) {
                bitmapHolder.bitmap?.recycle()
                bitmapHolder.bitmap = null
            }
        }
        debugLog("ImageGathering phase: finished")
    }

    companion object {
        /**
         * Upper bound on the wait for a ready camera frame.
         */
        val TIMEOUT: Duration = 20.seconds
    }
}
