/*
 * Builds a flat string map of device signals. When the fingerprint feature flag is on, it suspends
 * until the Fingerprinter task reports through a ContinuationFingerprintListener, then adds root
 * checks, virtual-camera findings and an emulator flag under fixed keys. Each group goes through
 * MapUtils.stringifyValues before being merged, and putAll lets later groups overwrite earlier
 * keys with the same name. The checkers' results are read from their current value at call time.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.core.common.MapUtils
import com.ixrevan.sns.internal.features.data.repository.common.DeviceCheckRepository
import com.ixrevan.sns.internal.features.data.repository.common.DeviceCheckRepositoryImpl
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.fingerprint.ContinuationFingerprintListener
import com.ixrevan.sns.internal.fingerprint.FingerprintTask
import com.ixrevan.sns.internal.fingerprint.Fingerprinter
import com.ixrevan.sns.internal.fingerprint.tools.threading.SafeRunner
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.util.camera.VirtualCameraDetector
import com.ixrevan.sns.internal.util.camera.XposedVirtualCameraDirectory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class FingerprintCollector(
    private val fingerprinter: Fingerprinter,
    private val repository: DeviceCheckRepository,
    private val virtualCameraDirectory: VirtualCameraDetector,
) {

    /**
     * Returns null only when the flag is off; otherwise it returns a map, which may lack
     * fingerprinter entries if the task failed.
     */
    suspend fun collectFingerprint(): MutableMap<String, String>? {
        if (!FeatureFlags.fingerprint.isEnabled()) {
            LogHolder.logger.d("Fingerprinter", "Fingerprint is disabled")
            return null
        }
        LogHolder.logger.d("Fingerprinter", "Fingerprint is enabled, collecting...")

        // The listener is passed twice to FingerprintTask and holds cont; apart from it, only the
        // failure branch below resumes cont.
        val fingerprint = suspendCoroutine<Map<String, String>> { cont ->
            val listener = ContinuationFingerprintListener(cont)
            // Resumes with an empty fingerprint when the collection task fails to run
            if (SafeRunner.run(FingerprintTask(fingerprinter, listener, listener)).exceptionOrNull() != null) {
                cont.resume(emptyMap())
            }
        }
        // Copied into a mutable map so the device-check groups can be added to it.
        val result = fingerprint.toMutableMap()

        // The checkers are reached through DeviceCheckRepositoryImpl, so repository must be that
        // implementation here.
        val rootSentryInfo = (repository as DeviceCheckRepositoryImpl).rootSentryChecker.result.value
        result.putAll(
            MapUtils.stringifyValues(
                mapOf(
                    "root_sentry_checkTestKeys" to rootSentryInfo.checkTestKeys,
                    "root_sentry_checkRootFiles" to rootSentryInfo.checkRootFiles,
                    "root_sentry_checkSUExist" to rootSentryInfo.checkSUExist,
                    "root_sentry_checkRootPackages" to rootSentryInfo.checkRootPackages,
                )
            )
        )

        // Every entry of this checker's result map is merged under its own key.
        val rootBeerInfo = (repository as DeviceCheckRepositoryImpl).rootBeerChecker.result.value.toMap()
        result.putAll(MapUtils.stringifyValues(rootBeerInfo))

        val superDetectorInfo = (repository as DeviceCheckRepositoryImpl).superuserChecker.result.value
        // Example: checkForBinary false and checkForMagiskBinary true give isRooted true.
        val isRooted = superDetectorInfo.checkForBinary || superDetectorInfo.checkForMagiskBinary
        result.putAll(
            MapUtils.stringifyValues(
                mapOf(
                    "sns_root_checkForBinary" to superDetectorInfo.checkForBinary,
                    "sns_root_checkForMagiskBinary" to superDetectorInfo.checkForMagiskBinary,
                    "sns_root_isRooted" to isRooted,
                )
            )
        )

        // Virtual camera findings from both Xposed directories, plus the collected traces.
        val directories = virtualCameraDirectory.scan(XposedVirtualCameraDirectory.INTERNAL) +
                virtualCameraDirectory.scan(XposedVirtualCameraDirectory.EXTERNAL)

        val traces = virtualCameraDirectory.traceStore.traces.joinToString(", ")
        // Each scan result becomes one entry. If the two scans share a key, associate keeps the
        // EXTERNAL one because it comes later, and xposed_traces is added last.
        val cameraInfo = directories.associate { it.toPair() } + ("xposed_traces" to traces)

        result.putAll(MapUtils.stringifyValues(cameraInfo))

        // Stored directly through toString rather than through stringifyValues.
        val isEmulator = (repository as DeviceCheckRepositoryImpl).emulatorDetector.isEmulator().toString()
        result["is_emulator"] = isEmulator

        LogHolder.logger.d("Fingerprinter", "Fingerprint size: ${result.size}")
        return result
    }
}
