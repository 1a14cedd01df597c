package com.ixrevan.sns.internal.features.data.model.common

/**
 * What the backend's configuration says about the steps' documents and instructions screens:
 * [documentTypes], the document types (idDocType) each step (idDocSetType) takes, and
 * [introScreens], the sides ("front", "backside") before which a step shows its instructions;
 * [strings], the configuration's texts; [supportedDocuments], for each country the document types
 * it takes with their rules (e.g. `doubleSided`); [descriptions], the texts of upload warnings by
 * name; the steps whose camera may take a picked file ([pickerSteps]) and whose sides are checked
 * at once ([sidenessFastFailSteps]); each step's settings ([docSets], e.g. its payment methods).
 */
data class DocumentSourceSelection @JvmOverloads constructor(
    val documentTypes: Map<String, List<String>>,
    val introScreens: Map<String, List<String>>,
    val strings: Map<String, String> = emptyMap(),
    val supportedDocuments: Map<String, Any?> = emptyMap(),
    val descriptions: Map<String, String> = emptyMap(),
    val pickerSteps: List<String> = emptyList(),
    val sidenessFastFailSteps: List<String> = emptyList(),
    val docSets: Map<String, DocSetSettings> = emptyMap(),
) {
    companion object {
        /** The key of a page's properties and previews: its file's path; null without a file. */
        @JvmStatic
        fun key(page: DocumentPickerResult): String? = page.file?.absolutePath
    }
}

/** The camera of the step [idDocSetType] may take a file picked from the gallery. */
fun DocumentSourceSelection.allowsPicker(idDocSetType: String) = idDocSetType in pickerSteps

/** The sides of the step [idDocSetType]'s documents are checked as soon as they are uploaded. */
fun DocumentSourceSelection.hasSidenessFastFail(idDocSetType: String) = idDocSetType in sidenessFastFailSteps

/** The configuration's string [name] among [strings]; null when it gives none. */
fun findStringResource(name: String, strings: Map<String, String>): String? = strings[name]
