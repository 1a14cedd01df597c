package com.ixrevan.sns.internal.features.presentation.camera

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.presentation.camera.PictureTaken
import com.ixrevan.sns.internal.core.presentation.helper.camera.BriefDetails
import com.ixrevan.sns.internal.core.presentation.helper.camera.HelperState
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The view model of a camera screen that takes a page of [document] (the document camera, and the
 * selfie with a document over it): the camera ([cameraController]) on the [side] still to take, the
 * helper that tells the user what to take ([createCameraHelper]), the shutter, and the gallery where
 * [useDocumentPicker] allows it; with [video], the record button instead of the shutter (the video
 * selfie: its brief is the phrase to read). The picture, recording or file goes back as a [DocumentPickerResult].
 */
open class CameraCaptureBase(
    @JvmField val document: Document,
    side: IdentitySide?,
    flowStep: String,
    @JvmField val useDocumentPicker: Boolean,
    commonRepository: CommonRepository?,
    dynamicRepository: DynamicRepository?,
    owner: SavedStateHandle,
    @JvmField val video: Boolean = false,
) : BaseScreenViewModel(commonRepository, dynamicRepository) {

    @JvmField
    val cameraController = CameraController(this, owner, if (video) "VideoSelfie" else "DocCapture", dynamicRepository, document, side, flowStep)

    override fun getDocumentType(): String = document.type.value

    /** What the helper shows: the step's title and what to take on this side. */
    open suspend fun createCameraHelper(applicant: Applicant, info: IntroStepInfo?): HelperState? {
        val scene = when {
            document.type.value.startsWith("SELFIE") -> IntroScene.PHOTOSELFIE
            cameraController.side == IdentitySide.Back -> IntroScene.SCAN_BACKSIDE
            else -> IntroScene.SCAN_FRONTSIDE
        }
        val strings = getStrings()
        val type = document.type.value
        return BriefDetails(
            strings.getString("sns_step_${type}_title").orEmpty(),
            strings.getString(if (video) "sns_step_${type}_videoSelfie_phrase" else "sns_step_${type}_${scene.sceneName}_instructions_title").orEmpty(),
            "",
            info ?: IntroStepInfo(type, scene.sceneName, type, null),
        )
    }

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<ViewState> = flow {
        val applicant = input.applicant ?: return@flow
        emit(CameraCaptureState(createCameraHelper(applicant, null), useDocumentPicker, video))
    }

    override fun intent(intent: ScreenIntent) {
        when (intent) {
            is TakePictureClick -> fireEvent(TakePictureEvent())
            is PictureTaken -> {
                LogHolder.logger.i("DocCapture", "Picture is taken")
                finish(value = DocumentPickerResult(intent.file, intent.file, null, null, cameraController.side))
            }
            is GalleryPicked -> finish(value = intent.payload.copy(side = cameraController.side))
            is RecordClick -> fireEvent(RecordEvent(intent.start))
            is VideoTaken -> finish(value = DocumentPickerResult(intent.file, null))
        }
    }
}

/** A camera screen's state: the helper's texts, whether the gallery may be used instead, whether it records. */
class CameraCaptureState @JvmOverloads constructor(
    @JvmField val helper: HelperState?,
    @JvmField val galleryAvailable: Boolean,
    @JvmField val video: Boolean = false,
) : ViewState()
