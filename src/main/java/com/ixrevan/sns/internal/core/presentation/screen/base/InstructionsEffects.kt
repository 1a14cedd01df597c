/*
 * Turns the instructions check for the current flow step into an effect value. The result is
 * ReloadDocumentsContinuation when no instructions are needed, and Show with an Instructions
 * screen built from the step when they are. A resolver error becomes a Failure carrying its
 * details and document type. Without a dynamic repository no resolution is tried and a Failure is
 * returned, typed TYPE_UNKNOWN when the step has no type.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Instructions
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.model.common.FlowStep
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsError
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsNotRequired
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsRequired
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsResolver

/**
 * Returns Any, so callers must match on the concrete effect classes.
 */
internal suspend fun resolveInstructionsEffect(
    instructionsResolver: InstructionsResolver,
    input: ViewStateFlowInput,
    currentStep: FlowStep,
): Any =
    input.dynamicRepository?.let { repo ->
        when (
            val result = instructionsResolver.resolveInstructions(repo, currentStep, null, null)
        ) {
            InstructionsNotRequired -> ReloadDocumentsContinuation
            is InstructionsError -> Failure(result.errorDetails, result.documentType)
            is InstructionsRequired ->
                Show(Instructions(currentStep.stepName, currentStep.sceneName, currentStep.type, currentStep.countryCode))
        }
    } ?: Failure(
        ErrorDetails(SNSGeneralException("Strings unavailable for instructions: $currentStep")),
        currentStep.type ?: "TYPE_UNKNOWN"
    )
