package com.ixrevan.sns.internal.core.presentation.helper.camera

import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequirement
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** The camera screen's helper, from the configuration's strings. */
object CameraHelper {

    /**
     * What the selfie camera tells the user to take for [document]: the step's title, [brief] (else the
     * selfie's instructions), and the [details] lines (else the name of the document type that the
     * applicant's step takes, [requirement]); [info], else the selfie's scene, for the instructions.
     */
    @JvmStatic
    fun createHelperState(
        strings: DynamicRepository,
        document: Document,
        requirement: DocumentRequirement?,
        info: IntroStepInfo?,
        details: List<String>,
        brief: String?,
    ): HelperState {
        val type = document.type.value
        val scene = IntroScene.PHOTOSELFIE.sceneName
        return BriefDetails(
            strings.getString("sns_step_${type}_title").orEmpty(),
            brief ?: strings.getString("sns_step_${type}_${scene}_instructions_title").orEmpty(),
            details.joinToString("\n").ifEmpty { requirement?.idDocTypes?.firstOrNull()?.let { strings.getString("sns_idDocType_$it") }.orEmpty() },
            info ?: IntroStepInfo(type, scene, type, null),
        )
    }
}
