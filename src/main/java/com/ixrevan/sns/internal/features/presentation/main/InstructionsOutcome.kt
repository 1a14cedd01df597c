package com.ixrevan.sns.internal.features.presentation.main

import android.os.Parcelable

/** The step's [payload] to resume in the flow [flowName], after instructions left with or without success. */
data class InstructionsOutcome(
    val isSuccess: Boolean,
    val payload: Parcelable,
    val flowName: String,
) : ResumedInstruction
