package com.ixrevan.sns.internal.features.presentation.main.instructions

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.core.common.formatted
import com.ixrevan.sns.internal.core.presentation.intro.IntroContent
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.model.common.FlowStep
import com.ixrevan.sns.internal.features.data.model.common.IntroConfig
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchApplicant
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchDocumentSelection
import com.ixrevan.sns.internal.features.presentation.main.InstructionsOutcome
import com.ixrevan.sns.internal.features.presentation.main.InstructionsPayload
import com.ixrevan.sns.internal.features.presentation.main.InstructionsRequest
import com.ixrevan.sns.internal.features.presentation.main.ResumedInstruction
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.LogHolder

/**
 * Resolves whether step-specific instruction screens ("intro" screens) should be shown before a
 * step starts, and determines the next action once the user leaves the instructions screen.
 *
 * ## Skip logic
 *
 * Instructions are shown only when all of the following hold:
 *  - Applicant [Applicant] and config [DocumentSourceSelection] are not null
 *  - [isInstructionRequired] returns `true`
 *  - The step was **not** already shown, as tracked by [shownSteps] (a set of
 *    `"stepName|sceneName|stepType"` keys).
 *  - The [IntroContent] has at least one resource to render (`hasResources()`).
 * If the applicant or the config is null the resolver returns [InstructionsError]; if any other
 * condition fails it returns [InstructionsNotRequired].
 *
 * ## Pending data
 *
 * When a payload is passed to [resolveInstructions] it is persisted under
 * `KEY_AFTER_INSTRUCTIONS_DATA`, so that [executeAfterInstructionsAction] can resume it:
 *  - On success an [InstructionsPayload] has its `flowName` cleared; a [ResumedInstruction]
 *    payload is returned directly, otherwise an [InstructionsOutcome] is returned.
 *  - Otherwise an [InstructionsOutcome] with `isSuccess = false` is returned.
 *
 * @see IntroContent
 */
internal class InstructionsResolver(
    storage: SavedStateHandle,
    private val dynamicRepository: DynamicRepository,
    private val shownSteps: Set<String>,
) {

    companion object {
        private val HARDCODED_STEPS = arrayOf(
            "VIDEO_IDENT",
            "PROOF_OF_RESIDENCE",
        )

        /**
         * Null parts print as "null", e.g. stepName "A", sceneName "B", type null gives
         * "A|B|null".
         */
        fun stepKey(step: FlowStep): String =
            "${step.stepName}|${step.sceneName}|${step.type}"

        private fun isInstructionRequired(
            step: FlowStep,
            config: DocumentSourceSelection,
            applicant: Applicant,
        ): Boolean {
            // Exact name match here, while the hardcoded and payment checks below match
            // substrings.
            val videoIdent = (step.stepName == "VIDEO_IDENT") && applicant.requiresVideoIdent()
            val paymentMethods = step.stepName.contains("PAYMENT_METHODS")
            val isPoa = step.stepName.contains("PROOF_OF_RESIDENCE")
            val isOldPoa = isPoa && FeatureFlags.isOldPoa.isEnabled()
            val matchesHardcoded = HARDCODED_STEPS.any { step.stepName.contains(it) }

            val showIntroScreen = IntroConfig.showIntroScreen(
                config,
                step.stepName,
                step.sceneName == IntroScene.SCAN_BACKSIDE.sceneName,
            )
            // Steps matching HARDCODED_STEPS are left to the config only for the old proof of residence flow
            val required = !(matchesHardcoded && !isOldPoa) && showIntroScreen
            // Video ident and payment-method steps are required regardless of config.
            val result = required || videoIdent || paymentMethods
            LogHolder.logger.d(
                "InstructionsResolver",
                "instructionsRequired: step=${step.stepName}, scene=${step.sceneName}, " +
                        "matchesHardcoded=$matchesHardcoded, isOldPoa=$isOldPoa, config.showIntroScreen=$showIntroScreen " +
                        "→ required=$required (orVideoIdent=$videoIdent, orPaymentMethods=$paymentMethods) result=$result",
            )
            return result
        }

        fun createIntroState(
            resolver: InstructionsResolver,
            dynamicRepository: DynamicRepository,
            config: DocumentSourceSelection,
            step: FlowStep,
        ): IntroContent {
            return IntroContent(
                dynamicRepository,
                config.documentTypes,
                step.stepName,
                step.type,
                step.sceneName,
                false,
            )
        }
    }

    /**
     * Starts as null when nothing is stored under the key. A value written here stays until
     * executeAfterInstructionsAction clears it.
     */
    private var pendingInstructionsData: PendingInstructionsData? by PersistedValue(
        storage,
        "KEY_AFTER_INSTRUCTIONS_DATA",
        null,
        false,
    )

    suspend fun resolveInstructions(
        dynamicRepository: DynamicRepository,
        step: FlowStep,
        payload: Parcelable?,
        flowId: String?,
    ): InstructionsResult {
        LogHolder.logger.d("InstructionsResolver", "resolveInstructions, introParams=$step, payload=$payload")

        val applicant = this.dynamicRepository.fetchApplicant(false).valueOrNull()
        val config = this.dynamicRepository.fetchDocumentSelection(false).valueOrNull()
        // The check runs before the payload is stored, so an error result leaves earlier pending
        // data untouched.
        if (config == null || applicant == null) {
            LogHolder.logger.e(
                "InstructionsResolver",
                "resolveInstructions: config or applicant is null. c=${config?.formatted()}, a=${applicant?.formatted()}",
            )
            return InstructionsError(
                ErrorDetails(SNSGeneralException("Resolve instructions error. Params - $step")),
                step.type ?: "TYPE_UNKNOWN",
            )
        }

        // The payload is stored even when no instructions end up shown. A null payload keeps any
        // earlier pending data.
        payload?.let { pendingInstructionsData = PendingInstructionsData(step, it, flowId) }

        val required = isInstructionRequired(step, config, applicant)
        val alreadyShown = shownSteps.contains(stepKey(step))
        // Lazy so the content is built only when hasResources is first called. The if condition
        // reaches it only when the step is required and not yet shown. The else branch log calls
        // it as well.
        val introState by lazy { createIntroState(this, dynamicRepository, config, step) }

        return if (required && !alreadyShown && introState.hasResources()) {
            LogHolder.logger.d("InstructionsResolver", "resolveInstructions: instructions required")
            InstructionsRequired(
                InstructionsRequest(
                    IntroStepInfo(
                        step.stepName,
                        step.sceneName,
                        step.type,
                        step.description ?: applicant.defaultDescription(),
                    ),
                    step.showBack,
                    step.extras,
                )
            )
        } else {
            LogHolder.logger.d(
                "InstructionsResolver",
                "resolveInstructions: no instructions expected: " +
                        (if (!required) "not required  " else "") +
                        (if (alreadyShown) "already shown  " else "") +
                        (if (!introState.hasResources()) "no resources  " else "")
            )
            InstructionsNotRequired
        }
    }

    /**
     * Consumes the data persisted by [resolveInstructions] and returns the action to resume, if any.
     **/
    fun executeAfterInstructionsAction(success: Boolean): ResumedInstruction? {
        LogHolder.logger.d("InstructionsResolver", "executeAfterInstructionsAction, success=$success")
        val outcome = pendingInstructionsData ?: return null
        // Cleared before the result is built, so the data is used once even when null is returned
        // below.
        pendingInstructionsData = null

        if (success) {
            val payload = outcome.payload

            if (payload is InstructionsPayload) {
                // On success the payload's flowName is always reset, even when the payload is
                // returned unwrapped below.
                payload.flowName = null
            }

            return when (payload) {
                is ResumedInstruction -> payload
                else -> InstructionsOutcome(true, payload, outcome.flowName ?: return null)
            }
        } else {
            return InstructionsOutcome(false, outcome.payload, outcome.flowName ?: return null)
        }
    }
}
