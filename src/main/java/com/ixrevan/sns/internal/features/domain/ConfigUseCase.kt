package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycConfig
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** The parts of the SDK's configuration that a screen reads. */
class ConfigUseCase(
    private val commonRepository: CommonRepository,
    private val dynamicRepository: DynamicRepository,
) {
    /** The eKYC step's sources and skip setting; null when the configuration has none. */
    fun ekyc(): EkycConfig? = dynamicRepository.config?.ekyc
}
