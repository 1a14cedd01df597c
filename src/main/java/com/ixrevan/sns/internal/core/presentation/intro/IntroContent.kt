package com.ixrevan.sns.internal.core.presentation.intro

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * The texts of a step's instructions screen at one scene, from the configuration's strings:
 * `sns_step_{step}_{scene}_instructions_title` and `_text`, and one text for each document type
 * that the step takes, `sns_step_{step}_{scene}_instructions_{docType}` (only [type]'s when the
 * step names one, unless [allTypes]). A text the strings lack is left out.
 */
class IntroContent(
    dynamicRepository: DynamicRepository,
    documentTypes: Map<String, List<String>>,
    stepName: String,
    type: String?,
    sceneName: String,
    allTypes: Boolean,
) {
    private val texts: Map<String, String>

    init {
        val prefix = "sns_step_${stepName}_${sceneName}_instructions_"
        val types = if (type != null && !allTypes) listOf(type) else documentTypes[stepName].orEmpty()
        texts = (listOf("title", "text") + types).mapNotNull { part ->
            dynamicRepository.getString(prefix + part)?.takeIf { it.isNotBlank() }?.let { part to it }
        }.toMap()
    }

    /** Whether the screen has anything to show. */
    fun hasResources(): Boolean = texts.isNotEmpty()
}
