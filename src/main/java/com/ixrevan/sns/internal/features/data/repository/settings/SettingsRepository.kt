package com.ixrevan.sns.internal.features.data.repository.settings

import com.ixrevan.sns.core.data.model.SNSSupportItem
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** The SDK's settings that the configuration gives: the ways to reach support. */
class SettingsRepository(private val dynamicRepository: DynamicRepository) {
    val supportItems: List<SNSSupportItem>
        get() = dynamicRepository.config?.supportItems.orEmpty()
}
