package com.ixrevan.sns.internal.core.domain

import android.content.Context
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The SDK's service locator (minimal: only the parts the verification screens read); the running
 * one is ServiceLocator.component.
 */
class DomainComponent(
    context: Context?,
    commonRepository: () -> CommonRepository,
    dynamicRepository: () -> DynamicRepository2,
    applicantRepository: () -> ApplicantRepositoryHolder,
) {
    @JvmField
    val documentsRepositoryExtensions = DocumentsRepositoryExtensions(context?.applicationContext)

    @JvmField
    val commonRepository: Lazy<CommonRepository> = lazy(commonRepository)

    @JvmField
    val dynamicRepository: Lazy<DynamicRepository2> = lazy(dynamicRepository)

    @JvmField
    val applicantRepository: Lazy<ApplicantRepositoryHolder> = lazy(applicantRepository)

    /** The resend deadlines of one-time codes (epoch ms by identifier), shared by the steps' screens. */
    @JvmField
    val dataSources: Lazy<MutableMap<String, Long>> = lazy { java.util.concurrent.ConcurrentHashMap<String, Long>() }

    /** Steps whose instructions are built into the SDK. */
    @JvmField
    val hardcodedSteps: Lazy<Set<String>> = lazy { emptySet<String>() }

    /** How steps ended, for the SDK's navigator (the latest is kept for a late collector). */
    @JvmField
    val completions = MutableSharedFlow<CompletionResult>(replay = 1, extraBufferCapacity = 16)
}
