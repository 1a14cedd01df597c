package com.ixrevan.sns.internal.features.data.model.common

/**
 * What the backend's configuration says about the steps' documents and instructions screens:
 * [documentTypes], the document types (idDocType) each step (idDocSetType) takes, and
 * [introScreens], the sides ("front", "backside") before which a step shows its instructions.
 */
data class DocumentSourceSelection(
    val documentTypes: Map<String, List<String>>,
    val introScreens: Map<String, List<String>>,
)
