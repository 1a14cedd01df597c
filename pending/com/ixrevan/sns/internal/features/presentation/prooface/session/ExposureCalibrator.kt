/*
 * Runs an exposure calibration for a camera session. runCalibration waits for the first
 * ExposureAvailable on exposureFlow, then either returns a fixed result or drives the exposure to
 * min and max by emitting ExposureUpdate into calibrationResults, which is exposed as state. Each
 * sample comes from onImage: while isCollecting is set, frames go through frameProcessor into
 * sampleFlow, and collectCalibration takes the first one. Calibration therefore needs frames to
 * keep arriving through onImage while runCalibration is suspended.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.core.presentation.camera.ExposureRange
import com.ixrevan.sns.internal.features.data.model.prooface.CalibrationResult
import com.ixrevan.sns.internal.features.data.model.prooface.CalibrationSample
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.presentation.prooface.ExposureAvailable
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ExposureCalibrator(
    private val scope: CoroutineScope,
    private val calibrationConfig: CalibrationConfig,
    private val exposureFlow: Flow<*>,
    private val frameProcessor: FrameProcessor,
    sessionParams: SessionParams,
) : ImageGatheringListener {

    /**
     * Starts as CalibrationIdle and afterwards holds the latest ExposureUpdate; as a StateFlow it
     * keeps only the most recent value.
     */
    private val calibrationResults = MutableStateFlow<Any>(CalibrationIdle)
    override val state: Flow<*> get() = calibrationResults

    /**
     * Gates onImage so that frames are processed only while collectCalibration is waiting for a
     * sample.
     */
    private val isCollecting = AtomicBoolean(false)
    /**
     * With no replay, a sample emitted while no collector is subscribed is dropped, so only
     * samples arriving during first() are used.
     */
    private val sampleFlow = MutableSharedFlow<CalibrationSample>()

    /**
     * Two-step calibration: samples a frame at both ends of the exposure range, restores the current exposure
     * and returns ok if the samples' brightness differs by more than 30% of the larger one, or fail otherwise.
     */
    private suspend fun calibrateExposure(exposure: ExposureRange): CalibrationResult {
        ProofaceLogger.log("Calibration phase: started. exposure: $exposure")

        // The samples are taken one after the other, min first, each waiting for its own frame.
        val atMin = emitExposure(exposure.min)
        val atMax = emitExposure(exposure.max)
        calibrationResults.emit(ExposureUpdate(exposure.current))

        delay(250)

        val results = listOf(atMin, atMax)
        val ok = if (results.size < 2) false
        else {
            // Example: brightness 40 and 100 give (100 - 40) / 100 = 0.6, above 0.3, so ok; 80 and
            // 100 give 0.2, so fail. A maximum of 0 counts as fail before any division happens.
            results.maxOf { it.brightness }.let { maxBrightness ->
                results.minOf { it.brightness }.let { minBrightness ->
                    maxBrightness > 0f && (maxBrightness - minBrightness) / maxBrightness > 0.3f
                }
            }
        }

        val result = CalibrationResult(if (ok) "ok" else "fail", ArrayList(results))
        ProofaceLogger.log("Calibration phase: finished")
        return result
    }

    /**
     * Sets the exposure, waits 250 ms, then suspends until one processed frame arrives.
     */
    private suspend fun emitExposure(exposure: Float): CalibrationSample {
        calibrationResults.emit(ExposureUpdate(exposure))
        delay(250)
        return collectCalibration()
    }

    /**
     * Opens the onImage gate, suspends for the first sample pushed to sampleFlow, then closes the
     * gate so later frames are ignored.
     */
    suspend fun collectCalibration(): CalibrationSample {
        isCollecting.set(true)
        val result = sampleFlow.first()
        isCollecting.set(false)

        ProofaceLogger.log("Calibration phase: collected: $result")
        return result
    }

    suspend fun runCalibration(): CalibrationResult {
        ProofaceLogger.log("Calibration phase: started")
        // A disabled config skips both the wait for exposure data and any sampling.
        val result = if (!calibrationConfig.isEnabled) {
            CalibrationResult.DISABLED
        } else {
            exposureFlow
                .filterIsInstance<ExposureAvailable>()
                .first()
                .exposure
                .let { exposure ->
                    if (exposure.min == exposure.max) {
                        ProofaceLogger.log("Calibration phase: exposure min=max, zeroCalibration")
                        CalibrationResult.ZERO
                    } else {
                        calibrateExposure(exposure = exposure)
                    }
                }
        }
        ProofaceLogger.log("Calibration phase: finished: $result")
        return result
    }

    /**
     * Liveness results play no part in calibration and are ignored.
     */
    override fun onLivenessResult(result: LivenessRepositoryResult, session: LivenessSession): Any {
        return Unit
    }

    /**
     * Returns false in every case. Processing runs synchronously on the calling thread; only the
     * emit is launched in scope.
     */
    override fun onImage(image: ImageProxy, frame: RectF, exposure: Float): Boolean {
        if (isCollecting.get()) {
            val result = frameProcessor.process(image, exposure)
            ProofaceLogger.log("Calibration phase: processed. img.exposure: $exposure, calibration: $result")
            scope.launch {
                sampleFlow.emit(result)
            }
        }
        return false
    }
}
