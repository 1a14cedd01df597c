package com.ixrevan.sns.internal.features.presentation.main

import androidx.fragment.app.Fragment
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep

/**
 * The screens in this build, by the idDocSetType of the step they show. Joining a screen to the
 * navigator is one line in the init block, e.g.
 * `register("PHONE_VERIFICATION") { step -> PhoneVerificationFragment.newInstance(step) }`.
 */
object StepScreens {

    private val factories = LinkedHashMap<String, (SdkNavigationStep) -> Fragment>()

    init {
        // No step screens are in the build yet.
    }

    @JvmStatic
    fun register(idDocSetType: String, factory: (SdkNavigationStep) -> Fragment) {
        factories[idDocSetType] = factory
    }

    @JvmStatic
    fun unregister(idDocSetType: String) {
        factories.remove(idDocSetType)
    }

    /** The screen for [step], or null when its screen is not in the build. */
    @JvmStatic
    fun create(step: SdkNavigationStep): Fragment? = step.applicantStep?.type?.let { factories[it] }?.invoke(step)
}
