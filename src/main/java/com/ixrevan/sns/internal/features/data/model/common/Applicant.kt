package com.ixrevan.sns.internal.features.data.model.common

/**
 * The applicant as the backend holds it: contacts, review status ("init", "pending", "completed")
 * and the steps of the level in order.
 */
open class Applicant(
    val id: String,
    val email: String?,
    val phone: String?,
    val reviewStatus: String?,
    val requirements: Requirements,
) {
    /** Whether every step of the level is completed. */
    val isAllStepsCompleted: Boolean
        get() = requirements.steps.all { it.isCompleted }

    override fun toString(): String =
        "Applicant(id=$id, reviewStatus=$reviewStatus, steps=${requirements.steps})"
}

/** The steps that the applicant's level requires. */
class Requirements(@JvmField val steps: List<ApplicantStep>)

/** One required step, by idDocSetType, with the backend's status ("init" or "completed"). */
data class ApplicantStep(val idDocSetType: String, val status: String?) {
    val isCompleted: Boolean
        get() = status == "completed"
}

/** An applicant reached through an action flow (a single action rather than the whole level). */
class ActionApplicant(
    id: String,
    email: String?,
    phone: String?,
    reviewStatus: String?,
    requirements: Requirements,
    val actionId: String,
) : Applicant(id, email, phone, reviewStatus, requirements)
