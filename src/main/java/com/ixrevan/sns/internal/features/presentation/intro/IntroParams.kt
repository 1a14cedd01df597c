package com.ixrevan.sns.internal.features.presentation.intro

/** What the instructions screen asks of the step that shows it. */
interface IntroParams {
    /** The step (idDocSetType) the instructions are for. */
    fun getDocumentType(): String?

    /** The user read the instructions and goes on to the step's own first screen. */
    fun onInstructionsCompleted()
}
