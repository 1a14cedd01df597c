package com.ixrevan.sns.internal.features.presentation.prooface

import android.graphics.RectF
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.EmptyScreenState
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.data.network.NetworkModule
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.core.presentation.camera.BitmapFrameCaptured
import com.ixrevan.sns.internal.core.presentation.camera.CapturedFrame
import com.ixrevan.sns.internal.core.presentation.camera.FrameCaptured
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.prooface.session.CompletedResult
import com.ixrevan.sns.internal.features.presentation.prooface.session.ErrorState
import com.ixrevan.sns.internal.features.presentation.prooface.session.FaceFoundState
import com.ixrevan.sns.internal.features.presentation.prooface.session.InProgressState
import com.ixrevan.sns.internal.features.presentation.prooface.session.LivenessSessionHandler
import com.ixrevan.sns.internal.features.presentation.prooface.session.MisplacedFaceState
import com.ixrevan.sns.internal.features.presentation.prooface.session.MultipleFacesState
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FrameAnalyzer
import com.ixrevan.sns.internal.ml.core.FaceDetectionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import model.FaceModelRuntime
import okhttp3.OkHttpClient

/**
 * The liveness screen's model: the camera's frames ([onFrame]) go to the session ([LivenessSessionHandler]);
 * the state is the hint for the face in the frame, the server's progress, "slow connection" and the result.
 * A passed session ends the step; a failed one shows its result; an error ends the step with it.
 */
internal class ProofaceViewModel(
    private val documentType: String,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    client: OkHttpClient,
    runtime: FaceModelRuntime,
) : BaseScreenViewModel(commonRepository, dynamicRepository) {

    class ViewState(val hint: CharSequence?, val progress: Int, val slowConnection: CharSequence?, val result: CharSequence?) : UiState()

    private val components = ProofaceComponents()

    private val faceDetector = FaceDetector(FaceDetectionModel(runtime), FRAME_INTERVAL)

    val handler = LivenessSessionHandler(
        viewModelScope,
        Liveness3dFaceRepository(client, NetworkModule.baseUrl().trimEnd('/').replaceFirst("http", "ws") + SOCKET_PATH),
        faceDetector,
        FrameAnalyzer(faceDetector, FaceDetectorConfig { components.errorReporter.report(it) }),
        components,
    )

    override fun getDocumentType() = documentType

    override fun onFirstAttach() {
        handler.start()
        viewModelScope.launch {
            val end = handler.outcome.first { it !is InProgressState }
            if (end is ErrorState) {
                throwError(end.exception, documentType)
            } else if (handler.answer.value == AnswerType.Green) {
                finish(FinishReason.Completed)
            }
        }
    }

    /** A camera frame; one that the session does not take is released at once. */
    fun onFrame(frame: CapturedFrame) {
        val image = when (frame) {
            is FrameCaptured -> frame.image
            is BitmapFrameCaptured -> BitmapImageProxy(frame.bitmap)
            else -> return
        }
        if (!handler.onFrame(image, FACE_OVAL)) image.close()
    }

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> {
        val strings = input.dynamicRepository ?: return flowOf(EmptyScreenState)
        return combine(handler.outcome, handler.slowConnection) { outcome, slow ->
            val slowText = if (slow) strings.getString("sns_proofface_slowConnection") else null
            when (outcome) {
                // With all segments sent the user waits for the answer: no hint.
                is InProgressState -> ViewState(
                    if (outcome.status.progress >= 1f) null else strings.getString(
                        when (outcome.status.status) {
                            FaceFoundState -> "sns_proofface_hint_faceFound"
                            MultipleFacesState -> "sns_proofface_hint_multipleFaces"
                            MisplacedFaceState -> "sns_proofface_hint_faceMisplaced"
                            else -> "sns_proofface_hint_noFace"
                        }
                    ),
                    (outcome.status.progress * 100).toInt(),
                    slowText,
                    null,
                )
                is CompletedResult -> ViewState(
                    null, (handler.progress.value * 100).toInt(), slowText,
                    strings.getString(if (handler.answer.value == AnswerType.Green) "sns_proofface_result_passed" else "sns_proofface_result_failed"),
                )
                else -> EmptyScreenState
            }
        }
    }

    override fun onCleared() {
        handler.stop()
        super.onCleared()
    }

    companion object {
        /** The face's oval on the screen, in the frame's normalized coordinates. */
        val FACE_OVAL = RectF(0.2f, 0.1f, 0.8f, 0.9f)

        /** A frame is analysed at most this often (ms). */
        const val FRAME_INTERVAL = 100L

        const val SOCKET_PATH = "/resources/applicants/-/liveness3d"
    }
}
