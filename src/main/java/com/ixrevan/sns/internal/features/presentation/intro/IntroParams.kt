package com.ixrevan.sns.internal.features.presentation.intro

import com.ixrevan.sns.internal.features.presentation.main.ResumedInstruction

/** What the instructions screen asks of the step that shows it. */
interface IntroParams {
    /** The step (idDocSetType) the instructions are for. */
    fun getDocumentType(): String?

    /** The user read the instructions and goes on to what they came before ([outcome], when something waits for them). */
    fun onInstructionsCompleted(outcome: ResumedInstruction?)
}
