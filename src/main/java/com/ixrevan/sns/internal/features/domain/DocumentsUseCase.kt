package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** The document types (idDocType) that a step takes in a country, from the configuration. */
class DocumentsUseCase(
    @Suppress("UNUSED_PARAMETER") commonRepository: CommonRepository,
    private val dynamicRepository: DynamicRepository,
) {
    /**
     * The types that [country] has in the configuration's `supportedDocuments`, of those that the
     * step [idDocSetType] takes (the configuration's `documentTypes`, all when it names none).
     */
    fun documentTypes(idDocSetType: String, country: String): List<String> {
        val config = dynamicRepository.config ?: return emptyList()
        val types = (config.supportedDocuments?.get(country) as? Map<*, *>)?.keys.orEmpty().map { it.toString() }.sorted()
        val taken = config.documentTypes?.get(idDocSetType) ?: return types
        return types.filter { it in taken }
    }
}
