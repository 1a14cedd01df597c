package com.ixrevan.sns.internal.features.presentation.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment

/**
 * The screens in this build, by the idDocSetType of the step they show. Joining a screen to the
 * navigator is one line in the init block, e.g.
 * `register("PHONE_VERIFICATION") { step -> PhoneVerificationFragment.newInstance(step) }`.
 */
object StepScreens {

    private val factories = LinkedHashMap<String, (SdkNavigationStep) -> Fragment>()

    init {
        register("PHONE_VERIFICATION") { verificationHost(ValidationIdentifierType.PHONE) }
        register("EMAIL_VERIFICATION") { verificationHost(ValidationIdentifierType.EMAIL) }
    }

    /** The phone or email verification step: number or address, code, status. */
    private fun verificationHost(type: ValidationIdentifierType): Fragment = VerificationStepHostFragment().apply {
        arguments = Bundle().apply { putSerializable("VerificationType", type) }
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
