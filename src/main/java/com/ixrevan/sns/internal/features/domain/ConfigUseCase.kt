package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycConfig
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.Result
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchDocumentSelection

/** The configuration of the steps (documents, instructions, strings, eKYC) as the screens read it. */
class ConfigUseCase(
    private val commonRepository: CommonRepository,
    private val dynamicRepository: DynamicRepository,
) {
    /** The configuration, fetched from the backend when [force] or when none is held yet. */
    suspend fun load(force: Boolean): Result<DocumentSourceSelection> = dynamicRepository.fetchDocumentSelection(force)

    /** The eKYC step's sources and skip setting; null when the configuration has none. */
    fun ekyc(): EkycConfig? = dynamicRepository.config?.ekyc
}
