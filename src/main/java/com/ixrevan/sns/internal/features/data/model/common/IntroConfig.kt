package com.ixrevan.sns.internal.features.data.model.common

/** Reads the configuration's instructions screens. */
object IntroConfig {
    /** True when [config] shows the step [stepName]'s instructions before its front side, or its back side when [isBackside]. */
    fun showIntroScreen(config: DocumentSourceSelection, stepName: String, isBackside: Boolean): Boolean =
        config.introScreens[stepName]?.contains(if (isBackside) "backside" else "front") == true
}
