/*
 * Sets up the selfie-with-document capture screen on top of CameraCaptureBase. It passes the
 * document, flow step and picker flag straight to the base, with null as the base's second
 * argument. Its only behaviour of its own is building the helper state the base uses. That state
 * comes from the loaded strings, this document, the applicant's document for it and the optional
 * intro step info.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.presentation.helper.camera.CameraHelper
import com.ixrevan.sns.internal.core.presentation.helper.camera.HelperState
import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.camera.CameraCaptureBase
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.LogTagProvider

internal class SelfieWithDocumentCamera(
    owner: SavedStateHandle,
    document: Document,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    flowStep: String,
    useDocumentPicker: Boolean,
) : CameraCaptureBase(document, null, flowStep, useDocumentPicker, commonRepository, dynamicRepository, owner) {

    /**
     * info may be null. The return is whatever CameraHelper.createHelperState gives, so it may
     * also be null.
     */
    override suspend fun createCameraHelper(applicant: Applicant, info: IntroStepInfo?): HelperState? {
        LogHolder.logger.i(LogTagProvider.tagOf(this), "Selfie With Document Picker")
        val strings = getStrings()
        val document = this.document
        return CameraHelper.createHelperState(strings, document, applicant.requirementFor(document.type), info, emptyList(), null)
    }
}
