package com.ixrevan.sns.internal.features.data.model.common

/**
 * The applicant as the backend has it (`GET /resources/applicants/-/one`): its contacts, review
 * status and steps.
 */
open class Applicant(
    @JvmField val id: String,
    val email: String?,
    private val phone: String?,
    @JvmField val reviewStatus: String?,
    @JvmField val steps: List<RequiredStep>,
) {
    fun phone(): String? = phone

    fun getRequirements(): Requirements = Requirements(steps)

    /** True when the step [idDocSetType] is completed. */
    fun isStepCompleted(idDocSetType: String?): Boolean =
        steps.any { it.type.value == idDocSetType && it.status == "completed" }

    /** True when the applicant has a video identification step. */
    fun requiresVideoIdent(): Boolean = steps.any { it.type.value == "VIDEO_IDENT" }

    /** The description of an instructions screen whose step gives none; the backend's applicant carries none. */
    fun defaultDescription(): String? = null

    /** The applicant's steps, in order. */
    class Requirements(@JvmField val steps: List<RequiredStep>)
}

/** A step of the applicant: its type (idDocSetType), status, and whether its value may not change. */
class RequiredStep(
    @JvmField val type: DocumentType,
    @JvmField val status: String?,
    @JvmField val locked: Boolean? = null,
)

/** A step's type, by its idDocSetType name (e.g. "PHONE_VERIFICATION"). */
data class DocumentType(@JvmField val value: String)
