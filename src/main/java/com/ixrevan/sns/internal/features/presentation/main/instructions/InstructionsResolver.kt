package com.ixrevan.sns.internal.features.presentation.main.instructions

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.model.common.FlowStep
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * MINIMAL stand-in until the first-commit InstructionsResolver (pending/.../main/instructions,
 * issue 3's) comes back: only the members that the verification steps call. It finds no
 * instructions to show before a step.
 */
internal class InstructionsResolver(
    @Suppress("UNUSED_PARAMETER") storage: SavedStateHandle,
    private val dynamicRepository: DynamicRepository,
    private val shownSteps: Set<String>,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun resolveInstructions(
        dynamicRepository: DynamicRepository,
        step: FlowStep,
        payload: Parcelable?,
        flowId: String?,
    ): InstructionsResult = InstructionsNotRequired
}

/** Whether instructions come before a step. */
sealed interface InstructionsResult

/** Instructions are to be shown. */
class InstructionsRequired(@JvmField val request: Any?) : InstructionsResult

/** No instructions: the step starts at once. */
object InstructionsNotRequired : InstructionsResult

/** The instructions could not be resolved. */
class InstructionsError(@JvmField val errorDetails: ErrorDetails, @JvmField val documentType: String) : InstructionsResult
