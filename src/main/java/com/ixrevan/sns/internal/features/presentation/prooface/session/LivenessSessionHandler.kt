package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.data.network.prooface.SegmentEvent
import com.ixrevan.sns.internal.features.presentation.prooface.ProofaceComponents
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FrameAnalyzer
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ThumbnailMaker
import com.ixrevan.sns.internal.features.presentation.prooface.utils.debugLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Drives one liveness session: opens the socket ([repository]), initialises the session ([ProofaceSessionManager]),
 * then gathers the face segments from the camera's frames ([ImageGatheringSession], [onFrame]) and sends them until
 * the server's answer ends it. [outcome] is the session's [InProgressState], then [CompletedResult] (the answer in
 * [answer]) or [ErrorState]; [slowConnection] turns true when the answer is still awaited 4 s after the last segment.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LivenessSessionHandler(
    scope: CoroutineScope,
    @JvmField val repository: Liveness3dFaceRepository,
    private val faceDetector: FaceDetector,
    private val frameAnalyzer: FrameAnalyzer,
    private val components: ProofaceComponents,
) : LivenessHandler {
    @JvmField
    val sessionJob = Job(scope.coroutineContext[Job])

    private val sessionScope = CoroutineScope(scope.coroutineContext + sessionJob)

    private val updates = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    override val sink = SessionSink(updates)

    @Volatile
    override var listener: ImageGatheringListener = IdleLivenessState()

    private val results = Channel<LivenessRepositoryResult>(Channel.UNLIMITED)

    private val repositoryListener = Liveness3dFaceRepository.Listener { results.trySend(it) }

    /** The camera delivers frames. */
    private val cameraReady = MutableStateFlow(false)

    private val waiting = MutableStateFlow(false)

    private val status = MutableStateFlow<Any>(NoFaceState)

    val progress = MutableStateFlow(0f)

    val answer = MutableStateFlow(AnswerType.Ignored)

    val slowConnection = MutableStateFlow(false)

    val outcome = MutableStateFlow<SessionOutcome>(InProgressState(ProgressStatus(NoFaceState, 0f), AnswerType.Ignored))

    fun start() {
        sessionScope.launch {
            for (result in results) {
                if (result is SegmentEvent) {
                    result.session?.answer?.let { value -> answer.value = AnswerType.values().find { it.value == value } ?: AnswerType.Error }
                }
                LivenessResultLambda(this@LivenessSessionHandler, result).invoke()
                // Lets a phase that has just taken a result wait for the next one before it comes.
                yield()
            }
        }
        sessionScope.launch { updates.collect { if (it is ProgressUpdate) progress.value = it.progress; publish() } }
        sessionScope.launch { waiting.transformLatest { SwitchFlowCollector().invoke(this, it) }.collect { slowConnection.value = it } }
        sessionScope.launch {
            val end = try {
                executeSessionSteps()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
            faceDetector.stop()
            outcome.value = end
        }
    }

    /** A camera frame with the face's oval [bounds]; false when no phase takes it (the caller releases it). */
    fun onFrame(image: ImageProxy, bounds: RectF): Boolean {
        cameraReady.value = true
        return listener.checkFrame(image, bounds, 0f)
    }

    private fun publish() {
        if (outcome.value is InProgressState) {
            outcome.value = InProgressState(ProgressStatus(status.value, progress.value), answer.value)
        }
    }

    private suspend fun executeSessionSteps(): SessionOutcome {
        val manager = ProofaceSessionManager()
        listener = manager
        val init = sessionScope.async(start = CoroutineStart.UNDISPATCHED) { manager.initialize() }
        repository.connect(repositoryListener)
        val params = (init.await() as? InitSuccess)?.params
            ?: return ErrorState(IllegalStateException("The liveness session did not start"))
        debugLog("LivenessSessionHandler: session ${params.sessionKey}, ${params.requiredFragments} segments")
        val sender = SegmentSender(sessionScope, params.requiredFragments) { repository.sendSegment(it, repositoryListener) }
        sessionScope.launch { sender.flag.collect { waiting.value = it } }
        val gathering = ImageGatheringSession(sessionScope, frameAnalyzer, faceDetector, sender, ThumbnailMaker(components), components, cameraReady)
        sessionScope.launch { gathering.state.collect { status.value = it.status; publish() } }
        listener = gathering
        val gatheringJob = sessionScope.launch { gathering.runImageGathering() }
        val end = updates.first { it is FinishedUpdate || it is ErrorUpdate }
        gatheringJob.cancel()
        listener = IdleLivenessState()
        sessionScope.launch(block = EmitFalseFlag(sender))
        return if (end is ErrorUpdate) ErrorState(end.error) else CompletedResult(null, slowConnection.value)
    }

    /** Ends the session and closes the socket. */
    fun stop() {
        debugLog("LivenessSessionHandler: stopped")
        sessionJob.cancel()
        repository.disconnect()
    }
}
