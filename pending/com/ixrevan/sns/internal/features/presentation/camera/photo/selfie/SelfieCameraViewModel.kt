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
import com.ixrevan.sns.core.presentation.base.ViewIntent
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.analytics.AnalyticsGlobalState
import com.ixrevan.sns.internal.core.analytics.GlobalStatePayload
import com.ixrevan.sns.internal.core.presentation.android.PermissionController
import com.ixrevan.sns.internal.features.data.model.common.DocumentModel
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2
import com.ixrevan.sns.internal.features.presentation.camera.CameraController
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.LogTagProvider
import unnamed.d61
import unnamed.dk3
import unnamed.me0

internal class SelfieCameraViewModel(
    owner: dk3,
    val document: DocumentModel,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository2,
    flowStep: String,
    val useDocumentPicker: Boolean,
) : BaseScreenViewModel(commonRepository, dynamicRepository, ViewStateFlowConfig()) {
    /**
     * Assigned in init from this view model and the owner, so it already exists when
     * buildViewStateFlow or intent read its stateHolder.
     */
    val cameraController: CameraController
    val cameraCallbacks: SelfieStateHolder
    val pictureHelper: PermissionController

    init {
        cameraController = CameraController(this, owner, "Selfie", dynamicRepository, document, null, flowStep)
        cameraCallbacks = SelfieStateHolder(this)
        pictureHelper = PermissionController(owner)
    }

    override fun buildViewStateFlow(input: ViewStateFlowInput): d61<ViewState> {
        LogHolder.i(
            LogTagProvider.tagOf(this),
            "Camera is started. Side - ${cameraController.stateHolder.b("CONTROLLER_CURRENT_SIDE") as IdentitySide?}"
        )
        // Overwrites the IdDocType entry of the global analytics payload with this screen's
        // document type every time the flow is built.
        AnalyticsGlobalState.payload[GlobalStatePayload.IdDocType] = document.type
        return me0(2, SelfieViewStateFactory())
    }

    override fun intent(intent: ViewIntent) {
        when (intent) {
            is TakePictureClick -> {
                LogHolder.AppLogger.d("DocCapture", "On take picture is clicked", null)
                // Only fires the event: nothing is captured or finished here, and the result path
                // starts at PictureTaken.
                fireEvent(TakePictureEvent())
            }
            is PictureTaken -> {
                LogHolder.i(LogTagProvider.tagOf(this), "Picture is taken")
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
                        cameraController.stateHolder.b("CONTROLLER_CURRENT_SIDE") as IdentitySide?,
                        null, null, 1004
                    )
                )
            }
            is GalleryPicked -> finish(
                value = DocumentPickerResult.create(
                    intent.payload, null, null,
                    cameraController.stateHolder.b("CONTROLLER_CURRENT_SIDE") as IdentitySide?,
                    1007
                )
            )
        }
    }
}
