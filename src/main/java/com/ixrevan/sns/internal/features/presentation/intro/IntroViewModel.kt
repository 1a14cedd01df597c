/*
 * Holds the parameters of one intro step for its screen; its state starts at the initial intro
 * state and, once prepared, is replaced by an update built from this view model.
 */
package com.ixrevan.sns.internal.features.presentation.intro

import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsResolver

internal class IntroViewModel(
    val stepName: String,
    val sceneName: String,
    val description: String?,
    val flowId: String,
    val showBack: Boolean,
    val introParams: IntroParams,
    val instructions: InstructionsResolver,
    val extras: HashMap<String, Any>,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel(commonRepository, dynamicRepository) {

    override fun getDefaultState(): ViewState = IntroState.Initial

    override suspend fun onPrepare() {
        // The update receives this instance itself, so it has the public constructor values such
        // as the step and scene names, the flags and the extras.
        updateState(IntroStateUpdate(this))
    }
}
