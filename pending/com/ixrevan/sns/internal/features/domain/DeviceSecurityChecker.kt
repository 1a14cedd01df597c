/*
 * Owns the IO dispatcher used for security and analytics work and caches the outcome of the
 * security check. startDeviceChecks must run its setup steps in order: it points Analytics at the
 * repository, clears pending events and registers the remote logger. Only then does it run
 * InitAnalyticsCoroutine, which calls back into isRootedWithDelay. That call in turn runs
 * SecurityCheckCoroutine under a 1.5 second timeout.
 */
package com.ixrevan.sns.internal.features.domain

import android.content.Context
import com.ixrevan.sns.internal.core.analytics.Analytics
import com.ixrevan.sns.internal.core.common.isDkaEnabled
import com.ixrevan.sns.internal.core.domain.CoreDomainProvider
import com.ixrevan.sns.internal.features.data.repository.analytics.AnalyticsRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.log.LogRepository
import com.ixrevan.sns.internal.log.LoggerType
import com.ixrevan.sns.internal.log.Loggers
import com.ixrevan.sns.internal.log.logger.KibanaLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.withContext

internal class DeviceSecurityChecker(
    private val context: Context,
    private val analyticsRepository: AnalyticsRepository,
    val commonRepository: CommonRepository,
    private val logRepository: LogRepository,
    private val coreDomain: CoreDomainProvider
) {
    /**
     * Marked volatile so a result written on one dispatcher thread is visible to callers on other
     * threads. Null means not yet computed or timed out.
     */
    @Volatile
    private var isRootedCached: Boolean? = null
    val dispatcher = Dispatchers.IO

    /**
     * Asynchronously checks if the device is rooted with a timeout.
     */
    suspend fun isRootedWithDelay(): Boolean {
        // A cached true or false returns immediately without rerunning the check.
        isRootedCached?.run { return this }
        // A timeout gives null, so false is returned but nothing is cached, and the next call runs
        // the check again.
        return withTimeoutOrNull(1500L) {
            SecurityCheckCoroutine(this@DeviceSecurityChecker).invoke()
        }?.also { result ->
            isRootedCached = result // Cache the result if not null
        } ?: false
    }

    /**
     * Sets up analytics and logging, then reports the SDK init event.
     */
    suspend fun startDeviceChecks() {
        // Must happen before the init event is sent so the event reaches this repository; clearing
        // the events list discards anything collected earlier.
        Analytics.repository = analyticsRepository
        Analytics.events.clear()
        // The same logger instance is both registered by type and installed in the composite
        // logger, so both paths write to one logger.
        val kibanaLogger = KibanaLogger(logRepository, coreDomain, context.cacheDir)
        Loggers.registered[LoggerType.KIBANA] = kibanaLogger
        Loggers.logger.composite.kibana = kibanaLogger
        // Computed on the caller's context before switching to the IO dispatcher for the analytics
        // work.
        val dkaEnabled = isDkaEnabled(context)
        withContext(dispatcher) {
            InitAnalyticsCoroutine(
                deviceSecurityChecker = this@DeviceSecurityChecker,
                isDkaEnabled = dkaEnabled
            ).invoke()
        }
    }
}
