package com.ixrevan.sns.internal.features.presentation.main.instructions

import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.presentation.main.InstructionsRequest

/** Whether instructions come before a step ([InstructionsResolver.resolveInstructions]). */
sealed interface InstructionsResult

/** Instructions are to be shown first, as [request] says. */
class InstructionsRequired(@JvmField val request: InstructionsRequest) : InstructionsResult

/** No instructions: the step starts at once. */
object InstructionsNotRequired : InstructionsResult

/** The instructions could not be resolved (no applicant or configuration). */
class InstructionsError(@JvmField val errorDetails: ErrorDetails, @JvmField val documentType: String) : InstructionsResult
