package com.ixrevan.sns.internal.core.domain

import android.content.Context
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.core.data.network.NetworkModule
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApi
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonApi
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicApi
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.navigation.NavigationApi
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions
import com.ixrevan.sns.internal.features.data.repository.navigation.NavigationRepository
import com.ixrevan.sns.internal.features.data.repository.settings.SettingsRepository
import com.ixrevan.sns.internal.log.cacher.CacheEntry
import com.ixrevan.sns.internal.log.cacher.SinkRegistry
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the SDK's screens and view models take their repositories from during one SDK session.
 * Each is made on first use.
 */
class DomainComponent(
    @JvmField val context: Context,
    @JvmField val network: NetworkModule,
) {
    @JvmField
    val commonRepository: Lazy<CommonRepository> = lazy { CommonRepository(network.create(CommonApi::class.java)) }

    @JvmField
    val dynamicRepository: Lazy<DynamicRepository> = lazy {
        DynamicRepository(network.create(DynamicApi::class.java), network.create(ApplicantApi::class.java))
    }

    @JvmField
    val applicantRepository: Lazy<ApplicantRepository> = lazy {
        ApplicantRepository(network.create(ApplicantApi::class.java), dynamicRepository.value, commonRepository.value)
    }

    @JvmField
    val navigationRepository: Lazy<NavigationRepository> = lazy {
        NavigationRepository(network.create(NavigationApi::class.java))
    }

    /** The verification steps' shared document extensions. */
    @JvmField
    val documentsRepositoryExtensions = DocumentsRepositoryExtensions(context.applicationContext)

    /** The resend deadlines of one-time codes (epoch ms by identifier), shared by the steps' screens. */
    @JvmField
    val dataSources: Lazy<MutableMap<String, Long>> = lazy { java.util.concurrent.ConcurrentHashMap<String, Long>() }

    /** The ways to reach support that the configuration gives. */
    @JvmField
    val settingsRepository: Lazy<SettingsRepository> = lazy { SettingsRepository(dynamicRepository.value) }

    /** The application's context, in which screens build their state (icons, styled text). */
    @JvmField
    val coreState: Context = context.applicationContext

    /** What the screens build their texts with. */
    @JvmField
    val domainDependencies = DomainDependencies(context.applicationContext)

    /** Steps whose instructions are built into the SDK. */
    @JvmField
    val hardcodedSteps: Lazy<Set<String>> = lazy { emptySet<String>() }

    /** The session's log sink: the remote-log entries, written to the cache's `sns_logs` when the SDK flushes its sinks. */
    @JvmField
    val logSink = CacheEntry(File(context.cacheDir, "sns_logs")).also { SinkRegistry.sinks.add(it) }

    /** How steps ended, for the SDK's navigator (the latest is kept for a late collector). */
    @JvmField
    val completions = MutableSharedFlow<CompletionResult>(replay = 1, extraBufferCapacity = 16)
}
