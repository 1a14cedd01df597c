package com.ixrevan.sns.internal.features.data.model.common

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta

/**
 * The applicant as the backend has it (`GET /resources/applicants/-/one`): its contacts, review
 * status, steps and profile, the country of its documents, and the name of its level (the steps it was set).
 */
open class Applicant @JvmOverloads constructor(
    @JvmField val id: String,
    val email: String?,
    private val phone: String?,
    @JvmField val reviewStatus: String?,
    @JvmField val steps: List<RequiredStep>,
    /** The applicant's profile, as the applicant data step saved it. */
    val profile: ApplicantProfile? = null,
    val documentNumber: String? = null,
    @JvmField val country: String? = null,
    @JvmField val levelName: String? = null,
    /** The agreement the applicant accepted; null until the applicant has agreed. */
    @JvmField val remoteMeta: RemoteDocumentMeta? = null,
) {
    /** This applicant with [remoteMeta] as its accepted agreement. */
    fun copy(remoteMeta: RemoteDocumentMeta?): Applicant =
        Applicant(id, email, phone, reviewStatus, steps, profile, documentNumber, country, levelName, remoteMeta)

    /** The applicant's own configuration; the backend's applicant carries none. */
    fun getConfig(): Any? = null

    fun phone(): String? = phone

    fun getRequirements(): Requirements = Requirements(steps)

    /** True when the step [idDocSetType] is completed. */
    fun isStepCompleted(idDocSetType: String?): Boolean =
        steps.any { it.type.value == idDocSetType && it.status == "completed" }

    /** True when the applicant has a video identification step. */
    fun requiresVideoIdent(): Boolean = steps.any { it.type.value == "VIDEO_IDENT" }

    /** The description of an instructions screen whose step gives none; the backend's applicant carries none. */
    fun defaultDescription(): String? = null

    /** The documents the applicant's steps require, from the backend's required documents. */
    fun requiredIdDocs(): RequiredIdDocs = RequiredIdDocs(steps.map { it.requirement ?: DocumentRequirement(it.type) })

    /** What the step [type] requires; null when the applicant has no such step. */
    fun requirementFor(type: DocumentType): DocumentRequirement? = requiredIdDocs().docSets.firstOrNull { it.type == type }

    /** The document types (idDocType) the step [type] takes. */
    fun idDocTypesFor(type: DocumentType): List<DocumentRequirement.IdDocType> =
        requirementFor(type)?.idDocTypes.orEmpty().map { DocumentRequirement.IdDocType(it) }

    /** No document may change: the applicant is under review or reviewed. */
    /** What the step [type] took: the document types its uploads go as (the step's requirement's). */
    fun captureResultsOf(type: DocumentType): List<CaptureResult> = requirementFor(type)?.idDocTypes.orEmpty().map { CaptureResult(it) }

    fun isReadOnly(): Boolean = reviewStatus == "pending" || reviewStatus == "completed"

    /** The applicant's steps, in order. */
    class Requirements(@JvmField val steps: List<RequiredStep>)

    /** The applicant's required documents, one set for each step. */
    class RequiredIdDocs(@JvmField val docSets: List<DocumentRequirement>)
}

/** A step of the applicant: its type (idDocSetType), status, and whether its value may not change. */
class RequiredStep(
    @JvmField val type: DocumentType,
    @JvmField val status: String?,
    @JvmField val locked: Boolean? = null,
    @JvmField val requirement: DocumentRequirement? = null,
)

/** A step's type, by its idDocSetType name (e.g. "PHONE_VERIFICATION"), and what kind of screen takes it. */
data class DocumentType(@JvmField val value: String) {
    /** A step with a screen of its own outside the document screens. */
    fun isStandalone() = value in STANDALONE

    /** A step whose documents are photographed with the camera (identity documents, selfies). */
    fun isCapture() = value in CAPTURE

    /** A step made of other steps' documents; none of the types this SDK knows. */
    fun isComposite() = false

    /** A document upload step whose screen the configuration may replace (proof of address). */
    fun isCustomizable() = value in UPLOAD

    /** Both sides may be taken in one go. */
    fun allowsSeamlessMode() = value in IDENTITY

    /** Every page must be confirmed by the user before the camera opens again. */
    fun requiresConfirmedPages() = value in SELFIE

    /** Whether the camera may take a picked file follows the step's video requirement. */
    fun dependsOnVideoRequirement() = value in SELFIE

    /** Pages, not front and back. */
    fun hasNoSideness() = value in UPLOAD

    private companion object {
        val IDENTITY = setOf("IDENTITY", "IDENTITY2", "IDENTITY3", "IDENTITY4")
        val SELFIE = setOf("SELFIE", "SELFIE2")
        val CAPTURE = IDENTITY + SELFIE
        val UPLOAD = setOf("PROOF_OF_RESIDENCE", "PROOF_OF_RESIDENCE2")
        val STANDALONE = setOf("APPLICANT_DATA", "VIDEO_IDENT")
    }
}
