package com.ixrevan.sns.internal.features.presentation.preview.selfie

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchApplicant
import com.ixrevan.sns.internal.features.domain.ConfigUseCase
import com.ixrevan.sns.internal.features.domain.VideoSelfieActionData
import com.ixrevan.sns.internal.features.domain.VideoSelfieUploadAction
import com.ixrevan.sns.internal.features.presentation.poa.DocumentUploadedEvent
import com.ixrevan.sns.internal.log.LogHolder
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The video selfie's preview ([SelfiePreviewFragment]): the recording made on the video camera
 * ([VideoRecorded], kept in the saved state), the phrase the user reads in it, and the upload
 * ([UploadVideo]) through [videoSelfieUploadAction]; the backend's warnings show instead of the step's end.
 */
internal class SelfiePreviewViewModel(
    @JvmField val document: Document,
    private val savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val videoSelfieUploadAction: VideoSelfieUploadAction,
    @JvmField val configUseCase: ConfigUseCase,
) : BaseScreenViewModel(commonRepository, dynamicRepository) {

    private val video = MutableStateFlow<File?>(savedStateHandle[KEY_VIDEO])
    private val warning = MutableStateFlow<String?>(null)

    override fun getDocumentType(): String = document.type.value

    /** The phrase that the user reads in the recording. */
    fun phrase(strings: DynamicRepository?): String = strings?.getString("sns_step_${document.type.value}_videoSelfie_phrase").orEmpty()

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<VideoViewState> {
        val strings = input.dynamicRepository
        val type = document.type.value
        return video.map { file ->
            VideoViewState(file, strings?.getString("sns_step_${type}_title"), warning.value ?: phrase(strings),
                strings?.getString("sns_preview_action_continue"), strings?.getString("sns_preview_action_retake"), file != null)
        }
    }

    override fun intent(intent: ScreenIntent) {
        when (intent) {
            is VideoRecorded -> {
                warning.value = null
                savedStateHandle[KEY_VIDEO] = intent.file
                video.value = intent.file
            }
            is UploadVideo -> upload()
        }
    }

    private fun upload() {
        val file = video.value ?: return
        val strings = dynamicRepository ?: return
        viewModelScope.launch {
            showProgress(true)
            runCatching {
                val applicant = strings.fetchApplicant()
                videoSelfieUploadAction.uploadVideoSelfie(VideoSelfieActionData(document, file, phrase(strings)), applicant, document.type.value)
            }.onSuccess { results ->
                showProgress(false)
                val warnings = results.flatMap { it.doc?.warnings.orEmpty() }
                if (warnings.isEmpty()) {
                    fireEvent(DocumentUploadedEvent(document))
                } else {
                    warning.value = warnings.joinToString { strings.config?.descriptions?.get(it) ?: it }
                    video.value = null
                    video.value = file
                }
            }.onFailure {
                showProgress(false)
                LogHolder.logger.e("SelfiePreview", "the video selfie is not uploaded", it)
                checkThrowableIsCritical(it)
            }
        }
    }

    private companion object {
        const val KEY_VIDEO = "sns_video_selfie"
    }
}

/** The video camera recorded [file]. */
class VideoRecorded(@JvmField val file: File) : ScreenIntent

/** The user accepts the recording: it is uploaded. */
object UploadVideo : ScreenIntent
