package com.ixrevan.sns.internal.features.presentation.camera

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.internal.core.presentation.camera.CameraEvent
import com.ixrevan.sns.internal.core.presentation.camera.ExceptionError
import com.ixrevan.sns.internal.core.presentation.camera.PictureTaken
import com.ixrevan.sns.internal.core.presentation.camera.VideoRecordingFinalized
import com.ixrevan.sns.internal.core.presentation.camera.VideoRecordingResult
import com.ixrevan.sns.internal.core.presentation.camera.VideoRecordingStarted
import com.ixrevan.sns.internal.core.presentation.camera.VideoRecordingStatus
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.log.LogHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The camera of a capture screen's view model: the side it takes ([stateHolder] under
 * `CONTROLLER_CURRENT_SIDE`, kept across recreation), the picture or recording it makes into the
 * app's files, and what it reports ([events]: [PictureTaken], [VideoRecordingStarted],
 * [VideoRecordingFinalized], [ExceptionError]). The lens is the device's camera (`device.Camera`).
 */
class CameraController(
    private val viewModel: BaseScreenViewModel,
    @JvmField val stateHolder: SavedStateHandle,
    private val name: String,
    @JvmField val dynamicRepository: DynamicRepository?,
    @JvmField val document: Document,
    side: IdentitySide?,
    @JvmField val flowStep: String,
) {
    private val eventFlow = MutableSharedFlow<CameraEvent>(extraBufferCapacity = 4)

    /** What the camera reports, each once. */
    val events: SharedFlow<CameraEvent> get() = eventFlow

    private var recording: File? = null

    init {
        if (!stateHolder.contains(CURRENT_SIDE)) stateHolder[CURRENT_SIDE] = side
    }

    /** The side being taken (null: a page without sides, a selfie). */
    val side: IdentitySide? get() = stateHolder[CURRENT_SIDE]

    /** Takes a picture into a new file of [directory]; [PictureTaken] follows (or [ExceptionError]). */
    fun takePicture(directory: File) {
        LogHolder.logger.d(name, "take picture, side=$side", null)
        viewModel.viewModelScope.launch {
            val file = File(directory, "${name}_${System.currentTimeMillis()}.jpg")
            val taken = runCatching { withContext(Dispatchers.IO) { device.Camera.shoot(file) } }
            eventFlow.emit(taken.fold({ PictureTaken(file) }, { ExceptionError(it as? Exception ?: Exception(it)) }))
        }
    }

    /** Starts recording into a new file of [directory] ([VideoRecordingStarted]). */
    fun startRecording(directory: File) {
        val file = File(directory, "${name}_${System.currentTimeMillis()}.mp4")
        recording = file
        eventFlow.tryEmit(VideoRecordingStarted(file))
    }

    /** Stops the recording: [VideoRecordingFinalized] with its file, or [ExceptionError]. */
    fun stopRecording() {
        val file = recording ?: return
        recording = null
        viewModel.viewModelScope.launch {
            val recorded = runCatching { withContext(Dispatchers.IO) { device.Camera.record(file) } }
            eventFlow.emit(recorded.fold({ VideoRecordingFinalized(VideoRecordingResult(file, Recorded)) }, { ExceptionError(it as? Exception ?: Exception(it)) }))
        }
    }

    /** A recording that ended as asked. */
    object Recorded : VideoRecordingStatus()

    companion object {
        const val CURRENT_SIDE = "CONTROLLER_CURRENT_SIDE"
    }
}
