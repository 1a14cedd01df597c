/*
 * Collapses root, environment and checksum signals from the checker's commonRepository into one
 * boolean. The evaluation runs on the checker's dispatcher. DeviceSecurityChecker caches that
 * boolean as its isRooted value, so emulator, debug or checksum findings also count as "rooted"
 * there.
 */
package com.ixrevan.sns.internal.features.domain

import kotlinx.coroutines.runInterruptible

/**
 * Runs the security check to determine if the device has any security issues.
 */
internal class SecurityCheckCoroutine(private val deviceSecurityChecker: DeviceSecurityChecker) {

    /**
     * Invokes the security check operation on a coroutine dispatcher.
     *
     * @return A boolean indicating whether the device has security issues.
     */
    suspend operator fun invoke(): Boolean {
        // runInterruptible interrupts the blocking check when the coroutine is cancelled, which
        // lets the timeout in isRootedWithDelay actually stop it.
        return runInterruptible(deviceSecurityChecker.dispatcher) {
            hasSecurityIssues(deviceSecurityChecker)
        }
    }

    /**
     * Reads the current value of each state holder once, so the result is a snapshot and does not
     * update if those states change later.
     */
    private fun hasSecurityIssues(deviceSecurityChecker: DeviceSecurityChecker): Boolean {
        // Check for rooted device
        val isRooted = deviceSecurityChecker.commonRepository.isRooted.detector.value.hasSecurityIssues()

        // Check for environment issues using Sentry
        val sentryStatus = deviceSecurityChecker.commonRepository.environmentStatus.securityState.value
        val hasEnvironmentIssues = sentryStatus.run {
            // Because of short-circuiting, environmentChecker.isDetected() runs only when none of
            // the four flags before it is set.
            isEmulator || isDebugMode || isXposedInstalled || isOverlayInstalled || deviceSecurityChecker.commonRepository.environmentChecker.isDetected()
        }

        // Check for checksum mismatches
        val checksumStatus = deviceSecurityChecker.commonRepository.checksumStatus.securityState.value
        val hasChecksumIssues = checksumStatus.run {
            isChecksumMismatch || isSignatureMismatch
        }

        // Combine all security checks
        return isRooted || hasEnvironmentIssues || hasChecksumIssues
    }
}
