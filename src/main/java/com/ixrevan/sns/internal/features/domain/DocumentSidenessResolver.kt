/*
 * Decides whether a document needs one captured side or two, using per-country rules from the
 * cached dynamic configuration. resolveSideness fetches the country's rule map, then reads a
 * "doubleSided" flag either at an explicit path or by combining the flags of every document type
 * the settings use case lists; nested lookups go through valueAt.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.documents.DocumentSideness
import com.ixrevan.sns.internal.log.LogHolder

class DocumentSidenessResolver(
    val dynamicRepository: DynamicRepository,
    val sidenessSource: SettingsUseCase
) {

    suspend fun resolveSideness(
        metadata: Document,
        countryCode: String?,
        sidenessPath: String?
    ): com.ixrevan.sns.internal.features.domain.documents.DocumentSideness {
        LogHolder.logger.d("DocCapture", "resolveDocumentSideness for $countryCode and $sidenessPath", null)

        val rules = countryCode?.let {
            dynamicRepository.config?.supportedDocuments?.valueAt(listOf(it))
        } as? Map<String, Any?>

        // An explicit sidenessPath takes precedence: the per-type flags are consulted only when no
        // path is given but a country is.
        val isDoubleSided = when {
            sidenessPath != null -> rules?.valueAt(listOf(sidenessPath, "doubleSided")) as? Boolean
            countryCode != null -> resolveSidenessByFlags(metadata, countryCode, rules)
            else -> null
        }

        // A missing rule, a non-Boolean value or a missing country all give null and map to
        // UNKNOWN.
        return when (isDoubleSided) {
            null -> com.ixrevan.sns.internal.features.domain.documents.DocumentSideness.UNKNOWN
            true -> com.ixrevan.sns.internal.features.domain.documents.DocumentSideness.DOUBLE
            false -> com.ixrevan.sns.internal.features.domain.documents.DocumentSideness.SINGLE
        }
    }

    suspend fun resolveSidenessByFlags(
        metadata: Document,
        countryCode: String,
        rules: Map<String, Any?>?
    ): Boolean? {
        val flags = sidenessSource.getDocumentTypes(metadata, countryCode).map { idDocument ->
            rules?.valueAt(listOf(idDocument, "doubleSided")) as? Boolean
        }
        // A result is returned only when all flags are equal: [true, true] gives true, [true,
        // false] gives null, and an empty list gives null because an empty set has no single
        // element.
        return flags.toSet().singleOrNull()
    }

}

/**
 * Walks nested maps along [path]; each nested level keeps only string keys with non-null values.
 * Returns null when an intermediate value is not a map.
 */
private fun Map<*, *>.valueAt(path: List<String>): Any? {
    var current: Map<*, *> = this
    // A one-key path, as in the country lookup, skips this loop and reads the top level
    // unfiltered.
    for (key in path.dropLast(1)) {
        val nested = current[key] as? Map<*, *> ?: return null
        current = nested.entries.mapNotNull { (name, value) ->
            if (name is String && value != null) name to value else null
        }.toMap()
    }
    return current[path.last()]
}
