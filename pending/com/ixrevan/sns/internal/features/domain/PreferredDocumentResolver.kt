/*
 * Works out which country, document type and sideness to preselect for a document, based on the
 * SDK-wide preferred document definitions. getPreferredDefinition first skips documents that are
 * already accepted and looks up a definition keyed by the document type. resolveDocumentSideness
 * then checks the definition's country against the cached config, or asks documentTypeResolver for
 * a country when the definition has none. It confirms the type is offered for that country and
 * finally asks sidenessRepository for the sideness. The first step that fails logs a debug message
 * under "DocCapture" and returns null.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.core.data.model.SNSDocumentDefinition
import com.ixrevan.sns.internal.core.common.SdkState
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.getCountriesMap
import com.ixrevan.sns.internal.features.domain.documents.PreferredDocument
import com.ixrevan.sns.internal.log.Loggers

internal class PreferredDocumentResolver(
    private val definitionRepository: RequestUseCase,
    private val documentTypeResolver: ConfigUseCase2,
    private val documentTypeRepository: SettingsUseCase,
    private val sidenessRepository: DocumentSidenessResolver,
) {

    private val logTag = "DocCapture"

    /**
     * A lambda rather than a stored value, so SdkState is read again on every call and later
     * changes to the preferred definitions are seen.
     */
    private val preferredDefinitionsProvider = {
        SdkState.getPreferredDocumentsDefinitions()
    }

    /**
     * Returns null as soon as any step fails, or a PreferredDocument built from the country, the
     * matched type and the sideness.
     */
    suspend fun resolveDocumentSideness(
        document: Document,
        side: String
    ): PreferredDocument? {
        val preferredDefinition = getPreferredDefinition(document) ?: return run {
            logDebug("Can not get preferred definition.")
            null
        }

        var preferredCountry = preferredDefinition.country
        val preferredCountries = definitionRepository.dataRepository.getCachedConfig()
            ?.getCountriesMap()
        // With no cached config this returns null even when the definition has no country. A
        // definition naming a country absent from the map, for example "XYZ", also gives null.
        if (preferredCountries == null || (preferredCountry != null && !preferredCountries.containsKey(preferredCountry))) {
            return run {
                logDebug("Preferred definition's country is not valid. Definition country: $preferredCountry.")
                null
            }
        }

        // The definition has no country, so it is resolved for the document
        if (preferredCountry == null) {
            // documentTypeResolver is called as a function with the document and side, and only
            // the country of its result is used.
            preferredCountry = documentTypeResolver(document, side).country
        }

        val documentTypes = documentTypeRepository.forCountry(document, preferredCountry)
        // The match is by equality with idDocType, so a type not listed for the country ends the
        // resolution.
        val preferredDefinitionDocumentType = documentTypes.find {
            it == preferredDefinition.idDocType
        } ?: return run {
            logDebug("Can not find definition document type for country. Definition document: ${preferredDefinition.idDocType},country: $preferredCountry")
            null
        }

        val sideness = sidenessRepository.get(document, preferredCountry, preferredDefinitionDocumentType)

        return PreferredDocument(preferredCountry, preferredDefinitionDocumentType, sideness)
    }

    private fun getPreferredDefinition(document: Document): SNSDocumentDefinition? {
        // A submitted document gets a preference only if it was rejected; unsubmitted documents
        // always go on to the lookup.
        if (document.isSubmitted && !document.isRejected) {
            logDebug("Document is submitted and not rejected.")
            return null
        }
        val preferredDefinitions = preferredDefinitionsProvider()
        logDebug("Preferred definitions=$preferredDefinitions")
        if (preferredDefinitions == null) {
            logDebug("Preferred definitions are empty.")
            return null
        }
        // Definitions are keyed by the raw type value, so a document type with no entry yields
        // null.
        val preferredDefinition = preferredDefinitions[document.type.value] ?: return run {
            logDebug("Can not find preferred definition for the document type: ${document.type}.")
            null
        }
        return preferredDefinition
    }

    private fun logDebug(message: String) {
        Loggers.logger.d(logTag, message)
    }
}
