package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.presentation.helper.camera.BriefDetails
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.camera.CameraCaptureState

/** The selfie camera's state: the step's title and what to do, from the strings; the gallery where allowed. */
class SelfieViewStateFactory {
    fun create(input: ViewStateFlowInput, document: Document, galleryAvailable: Boolean): ViewState {
        val type = document.type.value
        val scene = IntroScene.PHOTOSELFIE.sceneName
        val strings = input.dynamicRepository
        return CameraCaptureState(
            BriefDetails(
                strings?.getString("sns_step_${type}_title").orEmpty(),
                strings?.getString("sns_step_${type}_${scene}_instructions_title").orEmpty(),
                "",
                IntroStepInfo(type, scene, type, null),
            ),
            galleryAvailable,
        )
    }
}
