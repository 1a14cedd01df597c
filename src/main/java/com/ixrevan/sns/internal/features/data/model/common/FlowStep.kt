package com.ixrevan.sns.internal.features.data.model.common

/**
 * A step of the applicant's flow (idDocSetType) at one of its scenes, for the instructions before it:
 * their description (null for the applicant's default), back button and the step's extras; as the
 * navigator's item for a step, its [title], [subtitle] and [note].
 */
data class FlowStep(
    val stepName: String,
    val sceneName: String,
    val type: String? = null,
    val countryCode: String? = null,
    val description: String? = null,
    val showBack: Boolean = false,
    @JvmField val extras: HashMap<String, Any> = HashMap(),
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val note: String? = null,
) {
    /** The step as a navigator's item: [id] (its idDocSetType), texts, back button and extras. */
    constructor(id: String, title: String?, subtitle: String?, showBack: Boolean, note: String?, extras: HashMap<String, Any>) :
        this(id, "", showBack = showBack, extras = extras, title = title, subtitle = subtitle, note = note)

    /** The step [document] at its [scene], with the [conditions] it is shown under as its extras. */
    constructor(document: String, scene: String, conditions: Map<String, String>) : this(document, scene, extras = HashMap(conditions))

    /** The step's idDocSetType. */
    @JvmField
    val id: String = stepName
}
