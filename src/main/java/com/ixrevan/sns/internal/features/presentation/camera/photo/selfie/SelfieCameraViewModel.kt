/*
 * Drives the selfie capture screen. Construction builds a camera controller, a selfie state holder
 * and a permission controller. Building the view-state flow logs the current side and records the
 * document type. User intents become either a take-picture event or a finished result. Both a
 * camera shot and a gallery pick end the screen by calling finish with a DocumentPickerResult.
 * That result carries the side read from the camera controller's state holder under
 * CONTROLLER_CURRENT_SIDE.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.analytics.GlobalAnalytics
import com.ixrevan.sns.internal.core.analytics.GlobalStatePayload
import com.ixrevan.sns.internal.core.presentation.android.PermissionController
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.camera.CameraController
import com.ixrevan.sns.internal.features.presentation.camera.GalleryPicked
import com.ixrevan.sns.internal.features.presentation.camera.TakePictureClick
import com.ixrevan.sns.internal.features.presentation.camera.TakePictureEvent
import com.ixrevan.sns.internal.core.presentation.camera.PictureTaken
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.logTagOf
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flowOf

internal class SelfieCameraViewModel(
    owner: SavedStateHandle,
    val document: Document,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    flowStep: String,
    val useDocumentPicker: Boolean,
) : BaseScreenViewModel(commonRepository, dynamicRepository, ViewStateFlowConfig()) {
    /**
     * Assigned in init from this view model and the owner, so it already exists when
     * buildViewStateFlow or intent read its stateHolder.
     */
    val cameraController: CameraController
    val pictureHelper: PermissionController

    init {
        cameraController = CameraController(this, owner, "Selfie", dynamicRepository, document, null, flowStep)
        pictureHelper = PermissionController(owner)
    }

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<ViewState> {
        LogHolder.logger.i(
            logTagOf(this),
            "Camera is started. Side - ${cameraController.stateHolder.get<IdentitySide>("CONTROLLER_CURRENT_SIDE") as IdentitySide?}"
        )
        // Overwrites the IdDocType entry of the global analytics payload with this screen's
        // document type every time the flow is built.
        GlobalAnalytics.statePayload[GlobalStatePayload.IdDocType] = document.type
        return flowOf(SelfieViewStateFactory().create(input, document, useDocumentPicker))
    }

    override fun intent(intent: ScreenIntent) {
        when (intent) {
            is TakePictureClick -> {
                LogHolder.logger.d("DocCapture", "On take picture is clicked", null)
                // Only fires the event: nothing is captured or finished here, and the result path
                // starts at PictureTaken.
                fireEvent(TakePictureEvent())
            }
            is PictureTaken -> {
                LogHolder.logger.i(logTagOf(this), "Picture is taken")
                // Progress is switched on before finish and is not switched off anywhere in this
                // method.
                showProgress(true)
                val file = intent.file
                // The same file fills both of the first two arguments. The side comes from the
                // controller's state and may be null, because the cast is to a nullable
                // IdentitySide.
                finish(
                    value = DocumentPickerResult(
                        file, file, null, null,
                        cameraController.stateHolder.get<IdentitySide>("CONTROLLER_CURRENT_SIDE") as IdentitySide?,
                        null
                    )
                )
            }
            is GalleryPicked -> finish(
                value = intent.payload.copy(
                    side =
                    cameraController.stateHolder.get<IdentitySide>("CONTROLLER_CURRENT_SIDE") as IdentitySide?,
                )
            )
        }
    }
}
