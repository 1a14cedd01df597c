/*
 * Runs one of many deferred actions on the camera, audio, video-encoder, HTTP, transport,
 * emoji-loading and dialog objects, chosen by an integer kind fixed at construction. Each instance
 * captures up to three objects in target, payload and extra, and run() casts them to the types its
 * kind expects before acting on them. The dispatcher keeps no state of its own; each branch reads
 * and mutates fields of the objects it captured. A kind must be paired with objects of the
 * matching types, or the cast in run() throws ClassCastException only when the task executes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.Logger;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.dialog.DialogModule;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.mlkit.vision.common.InputImage;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The fields are final and set once, so a task's selected branch and inputs cannot change between
 * construction and run().
 */
public final class TaskDispatcher implements Runnable {
	/**
	 * Values 0 to 28 have their own branches; every other value falls through to the default
	 * request-tracker branch.
	 */
	public final  int    kind;
	/**
	 * Usually the object the selected branch acts on, such as an encoder, controller or scheduler.
	 */
	public final Object target;
	/**
	 * Second captured object; in many branches this is the Executor or the completer.
	 */
	public final Object payload;
	/**
	 * Third captured object, commonly the callback, listener or value handed to the target.
	 */
	public final Object extra;
	
	/**
	 * Kind is fixed to 10, so run() looks up a backend by the context's backend name and schedules
	 * the event.
	 */
	public TaskDispatcher(TransportScheduler scheduler, TransportContextInfo transportContext, ScheduleCallback callback, EventData event) {
		this.kind = 10;
		this.target = scheduler;
		this.payload = transportContext;
		this.extra = event;
	}
	
	/**
	 * Kind is fixed to 17, so run() wraps message and cause in an EncoderException and reports it
	 * through encoderCallback.
	 */
	public TaskDispatcher(EncoderCallback encoderCallback, int i, String message, Throwable cause) {
		this.kind = 17;
		this.target = encoderCallback;
		this.payload = message;
		this.extra = cause;
	}
	
	
	/**
	 * Objects are stored in argument order; the caller passes kind last and must match it to the
	 * argument types.
	 */
	public TaskDispatcher(Object target, Object payload, Object extra, int kind) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
		this.extra = extra;
	}
	
	
	
	/**
	 * The Executor is stored in payload and extra takes the second argument, matching the branches
	 * that cast payload to Executor, such as 0, 1, 3, 19, 20 and 24.
	 */
	public TaskDispatcher(Object target, Object extra, Executor executor, int kind) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
		this.payload = executor;
	}
	
	// Runs the deferred task selected by kind on the captured objects.
	@Override
	public final void run() {
		int i = this.kind;
		switch (i) {
			case 0:
				AudioRecordSource audioSource = (AudioRecordSource) this.target;
				Executor executor = (Executor) this.payload;
				SourceCallback sourceCallback = (SourceCallback) this.extra;
				// Ordinal 0 accepts the callback and executor; 1 or 2 means the source is already
				// started and fails; any other ordinal leaves both unset without an error.
				int sourceState = CoreUtils.ordinal(audioSource.state);
				if (sourceState == 0) {
					audioSource.callbackExecutor = executor;
					audioSource.sourceCallback = sourceCallback;
				} else if (sourceState == 1 || sourceState == 2) {
					ErrorUtils.fail("The audio recording callback must be registered before the audio source is started.");
				}
				return;
			case 1:
				BufferedStream bufferedStream = (BufferedStream) this.target;
				StreamCallback streamCallback = (StreamCallback) this.extra;
				Executor executor2 = (Executor) this.payload;
				RecordStream recordStream = bufferedStream.audioStream;
				// Both preconditions are checked before any field is written, so a rejected call
				// leaves the previous callback and executor in place.
				Checks.checkState("AudioStream can not be started when setCallback.", !recordStream.started.get());
				recordStream.checkNotReleased();
				// A null executor is rejected here, because the platform callback registered below
				// needs it.
				Checks.checkArgument("executor can't be null with non-null callback.", executor2 != null);
				recordStream.streamCallback = streamCallback;
				recordStream.callbackExecutor = executor2;
				// On API 29 and above the platform recording callback is moved to the new
				// executor: the old one is unregistered first, and the wrapper object is created
				// once and then reused; below 29 only the two fields change.
				if (Build.VERSION.SDK_INT >= 29) {
					RecordingCallback recordingCallback = recordStream.recordingCallback;
					if (recordingCallback != null) {
						AudioRecordCompat.unregisterAudioRecordingCallback(recordStream.audioRecord, recordingCallback);
					}
					if (recordStream.recordingCallback == null) {
						recordStream.recordingCallback = new RecordingCallback(recordStream);
					}
					AudioRecordCompat.registerAudioRecordingCallback(recordStream.audioRecord, executor2, recordStream.recordingCallback);
					return;
				}
				return;
			case 2:
				ProcessingNode processingNode = (ProcessingNode) this.target;
				ProcessingRequest processingRequest = (ProcessingRequest) this.payload;
				CloseableImage image = (CloseableImage) this.extra;
				ProcessingResultListener resultListener = processingNode.resultListener;
				// The listener call and image.close() sit in finally, so the listener is notified
				// and the image released even when processing throws; that exception still
				// propagates afterwards.
				try {
					processingNode.processImage(processingRequest, image);
				} finally {
					resultListener.onImageProcessed(processingRequest, image);
					image.close();
				}
				return;
			case 3:
				CameraControlImpl cameraControl = (CameraControlImpl) this.target;
				Executor executor3 = (Executor) this.payload;
				CameraCaptureCallback cameraCaptureCallback = (CameraCaptureCallback) this.extra;
				CaptureCallbackSet callbackSet = cameraControl.captureCallbackSet;
				((HashSet) callbackSet.callbacks).add(cameraCaptureCallback);
				((ArrayMap) callbackSet.callbackExecutors).put(cameraCaptureCallback, executor3);
				return;
			case 4:
				ScreenFlashTask screenFlashTask = (ScreenFlashTask) this.target;
				AtomicReference atomicReference = (AtomicReference) this.payload;
				FutureCompleter completer = (FutureCompleter) this.extra;
				Logger.d("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
				// The deadline is 3000 ms after the current time, for example 10000 becomes 13000;
				// the listener is read from the AtomicReference when this runs, not when the task
				// was built.
				screenFlashTask.screenFlash.apply(System.currentTimeMillis() + 3000, (ImageCapture.ScreenFlashListener) atomicReference.get());
				// The completer is set to null only after apply() returns, so a throwing apply
				// leaves the future incomplete.
				completer.set(null);
				return;
			case 5:
				SessionCallbackWrapper callbackWrapper = (SessionCallbackWrapper) this.target;
				CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.payload;
				Surface surface = (Surface) this.extra;
				callbackWrapper.stateCallback.onSurfacePrepared(cameraCaptureSession, surface);
				return;
			case 6:
				String uriString = (String) this.target;
				ScannerManager scannerManager = (ScannerManager) this.payload;
				ScanResultCallback scanCallback = (ScanResultCallback) this.extra;
				try {
					Uri uri = StringUtils.startsWith(uriString, "file://", false) ? Uri.fromFile(new File(StringUtils.replace(uriString, "file://", false, ""))) : Uri.parse(uriString);
					scannerManager.getClass();
					Log.d("CameraManager", "Scanning image from URI: " + uri);
					// Only an IOException from building the InputImage switches to the bitmap
					// path; other exceptions reach the outer catch.
					try {
						scannerManager.scanImage(InputImage.fromFilePath(scannerManager.context, uri), null, uri, false, scanCallback);
					} catch (IOException e) {
						Log.w("CameraManager", "InputImage.fromFilePath failed (" + e.getMessage() + "), falling back to Bitmap loader");
						scannerManager.scanBitmap(uri, scanCallback, false);
					}
					return;
				} catch (Exception e2) {
					scannerManager.getClass();
					Log.e("CameraManager", "Scan image failed", e2);
					// On failure the callback is reached by posting a CallbackTask of kind 4 to
					// the context's main executor rather than by calling it on this thread.
					ContextExecutors.getMainExecutor(scannerManager.context).execute(new CallbackTask(scanCallback, 4));
					return;
				}
			case 7:
				// Forwards the captured list, listener and string unchanged to the static helper.
				CameraPresenceProvider.c((ArrayList) this.target, (PresenceListener) this.payload, (String) this.extra);
				return;
			case 8:
				CallDispatcher callDispatcher = (CallDispatcher) this.target;
				HttpCallback httpCallback = (HttpCallback) this.payload;
				HttpResponse response = (HttpResponse) this.extra;
				HttpCall call = (HttpCall) callDispatcher.call;
				// Cancellation is checked at delivery time, so a call canceled after its response
				// arrived is reported through onFailure with IOException("Canceled") instead of
				// onResponse.
				if (call.retryInterceptor.isCanceled()) {
					httpCallback.onFailure(call, new IOException("Canceled"));
					return;
				} else {
					httpCallback.onResponse(call, response);
					return;
				}
			case 9:
				CallDispatcher callDispatcher2 = (CallDispatcher) this.target;
				HttpCallback httpCallback2 = (HttpCallback) this.payload;
				// Delivers the stored Throwable as a failure for the dispatcher's call.
				httpCallback2.onFailure((HttpCall) callDispatcher2.call, (Throwable) this.extra);
				return;
			case 10:
				TransportScheduler scheduler = (TransportScheduler) this.target;
				TransportContextInfo transportContext = (TransportContextInfo) this.payload;
				String backendName = transportContext.backendName;
				EventData event = (EventData) this.extra;
				scheduler.getClass();
				java.util.logging.Logger logger = TransportScheduler.LOGGER;
				try {
					// An unregistered backend name logs a warning and returns, so the event is
					// dropped without being scheduled.
					Backend backend = scheduler.backendRegistry.get(backendName);
					if (backend == null) {
						String format = String.format("Transport backend '%s' is not registered", backendName);
						logger.warning(format);
						new IllegalArgumentException(format);
						return;
					}
					DefaultBackend defaultBackend = (DefaultBackend) backend;
					// The backend decorates the event first; the decorated event is then scheduled
					// inside the guard's critical section through a CompositeTask of kind 3.
					scheduler.guard.runCriticalSection(new CompositeTask(scheduler, transportContext, defaultBackend.decorate(event), 3));
					return;
				} catch (Exception e3) {
					logger.warning("Error scheduling event " + e3.getMessage());
					return;
				}
			case 11:
				ViewGroup viewGroup = (ViewGroup) this.target;
				View view = (View) this.payload;
				androidx.fragment.app.c fragmentAnimation = (androidx.fragment.app.c) this.extra;
				// The view transition on the container is ended before the captured third object
				// is passed on.
				viewGroup.endViewTransition(view);
				fragmentAnimation.c.a.c(fragmentAnimation);
				return;
			case 12:
				androidx.fragment.app.f0 firstOperation = (androidx.fragment.app.f0) this.target;
				androidx.fragment.app.f0 secondOperation = (androidx.fragment.app.f0) this.payload;
				androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) this.extra;
				androidx.fragment.app.o firstFragment = firstOperation.c;
				androidx.fragment.app.o secondFragment = secondOperation.c;
				boolean isPop = transitionInfo.o;
				TransitionImpl transitionImpl = FragmentTransitions.PLATFORM_IMPL;
				firstFragment.getClass();
				secondFragment.getClass();
				// isPop chooses which fragment's enter-transition callback is read: the second
				// fragment when popping, the first otherwise.
				if (isPop) {
					secondFragment.getEnterTransitionCallback();
				} else {
					firstFragment.getEnterTransitionCallback();
				}
				return;
			case 13:
				// Branches 13, 14 and 15 only forward their three captured objects, in order, to a
				// static helper.
				DefaultSurfaceProcessor.k((DefaultSurfaceProcessor) this.target, (Runnable) this.payload, (Runnable) this.extra);
				return;
			case 14:
				DialogModule.a((FragmentManagerHelper) this.target, (Bundle) this.payload, (Callback) this.extra);
				return;
			case 15:
				DualSurfaceProcessor.a((DualSurfaceProcessor) this.target, (Runnable) this.payload, (Runnable) this.extra);
				return;
			case 16:
				DefaultEmojiLoader emojiLoader = (DefaultEmojiLoader) this.target;
				MetadataLoaderCallback loaderCallback = (MetadataLoaderCallback) this.payload;
				ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
				try {
					EmojiConfig config = EmojiConfigFactory.create((Context) emojiLoader.context);
					// A null config is turned into an exception so the catch below reports it like
					// any other loading failure.
					if (config == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					Object metadataLoader = config.metadataLoader;
					// The thread pool is handed to the loader while holding the loader's lock.
					synchronized (((FontMetadataLoader) metadataLoader).lock) {
						((FontMetadataLoader) metadataLoader).executor = threadPoolExecutor;
					}
					((MetadataRepoLoader) metadataLoader).load(new ExecutorLoaderCallback(loaderCallback, threadPoolExecutor));
					return;
				} catch (Throwable th) {
					loaderCallback.onFailed(th);
					threadPoolExecutor.shutdown();
					return;
				}
			case 17:
				EncoderCallback encoderCallback = (EncoderCallback) this.target;
				encoderCallback.onEncodeError(new EncoderException((String) this.payload, (Throwable) this.extra));
				return;
			case 18:
				MediaEncoder mediaEncoder = (MediaEncoder) this.target;
				ArrayList arrayList = (ArrayList) this.payload;
				Runnable runnable = (Runnable) this.extra;
				// Codec calls are skipped when state is 8; in every other state the codec is
				// stopped or flushed before runnable runs.
				if (mediaEncoder.state != 8) {
					if (!arrayList.isEmpty()) {
						Logger.d(mediaEncoder.tag, "encoded data and input buffers are returned");
					}
					boolean hasSurfaceInput = mediaEncoder.input instanceof SurfaceEncoderInput;
					// The codec is stopped outright when input is not a surface, when the source
					// has already signalled stop, or when the quirk is present; only the
					// flush-or-stop branch sets flushedOrStopped.
					if (!hasSurfaceInput || mediaEncoder.sourceStoppedSignalled || VideoQuirks.QUIRKS.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
						Logger.d(mediaEncoder.tag, "mMediaCodec.stop()");
						mediaEncoder.mediaCodec.stop();
					} else {
						if (mediaEncoder.stopInsteadOfFlush) {
							Logger.d(mediaEncoder.tag, "mMediaCodec.stop()");
							mediaEncoder.mediaCodec.stop();
						} else {
							Logger.d(mediaEncoder.tag, "mMediaCodec.flush()");
							mediaEncoder.mediaCodec.flush();
						}
						mediaEncoder.flushedOrStopped = true;
					}
				}
				// runnable runs after the codec call and before the state-dependent restart below.
				runnable.run();
				// The state is read after runnable has run. 7 releases the encoder; any other
				// state resets it unless already flushed or stopped, moves to state 1, then
				// restarts for 5 or 6, with 6 also pausing, so 6 goes reset, state 1, start,
				// pause.
				int encoderState = mediaEncoder.state;
				if (encoderState == 7) {
					mediaEncoder.release();
					return;
				} else {
					if (!mediaEncoder.flushedOrStopped) {
						mediaEncoder.reset();
					}
					mediaEncoder.setState(1);
					if (encoderState == 5 || encoderState == 6) {
						mediaEncoder.start();
						if (encoderState == 6) {
							mediaEncoder.pause();
							return;
						}
						return;
					}
					return;
				}
			case 19:
				ObservableValue observable = (ObservableValue) this.target;
				Observable.Observer observer = (Observable.Observer) this.extra;
				Executor executor4 = (Executor) this.payload;
				Map map = observable.observers;
				// getClass() makes a null observer or executor fail with NullPointerException
				// before the map is changed.
				observer.getClass();
				executor4.getClass();
				// Re-adding an observer replaces its executor; the current value is then posted
				// immediately through an ObserverTask of kind 12, so a new observer receives it
				// without waiting for a change.
				map.put(observer, executor4);
				ObservedState currentState = observable.value;
				executor4.execute(new ObserverTask(12, observer, currentState));
				return;
			case 20:
				CodecCallback codecCallback = (CodecCallback) this.target;
				Executor executor5 = (Executor) this.payload;
				EncoderCallback encoderCallback2 = (EncoderCallback) this.extra;
				MediaEncoder encoder = codecCallback.encoder;
				// In state 8 nothing is posted; otherwise the callback is notified on the supplied
				// executor through an EncoderCallbackTask of kind 1, and a rejected post is logged
				// instead of thrown.
				if (encoder.state != 8) {
					try {
						Objects.requireNonNull(encoderCallback2);
						executor5.execute(new EncoderCallbackTask(encoderCallback2, 1));
						return;
					} catch (RejectedExecutionException e4) {
						Logger.e(encoder.tag, "Unable to post to the supplied executor.", e4);
						return;
					}
				}
				return;
			case 21:
				FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.target;
				Intent intent = (Intent) this.payload;
				TaskCompletion completion = (TaskCompletion) this.extra;
				// The completion is set to null in finally, so it completes even when handling the
				// intent throws.
				try {
					firebaseMessagingService.b(intent);
					return;
				} finally {
					completion.setResult(null);
				}
			case 22:
				FocusMeteringController focusController = (FocusMeteringController) this.target;
				FutureCompleter focusCompleter = (FutureCompleter) this.payload;
				FocusMeteringAction focusMeteringAction = (FocusMeteringAction) this.extra;
				// An inactive camera cancels the request at once; nothing below touches listeners
				// or timers.
				if (!focusController.isActive) {
					CoreUtils.setCanceled("Camera is not active.", focusCompleter);
					return;
				}
				// The current crop sensor region bounds every metering rectangle built below.
				Rect rect = focusController.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
				Rational rational;
				// The preview aspect ratio is used when known; otherwise the crop region's own
				// ratio is used, for example a 4000 by 3000 region gives 4000/3000.
				if (focusController.previewAspectRatio != null) {
					rational = focusController.previewAspectRatio;
				} else {
					Rect cropRegion = focusController.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
					rational = new Rational(cropRegion.width(), cropRegion.height());
				}
				List<MeteringPoint> meteringPointsAf = focusMeteringAction.getMeteringPointsAf();
				// A missing CONTROL_MAX_REGIONS key counts as 0 for that list; the last argument
				// differs per list, 1 for AF, 2 for AE and 4 for AWB.
				Integer maxAfRegions = (Integer) focusController.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
				List afRegions = focusController.getMeteringRectangles(meteringPointsAf, maxAfRegions == null ? 0 : maxAfRegions.intValue(), rational, rect, 1);
				List<MeteringPoint> meteringPointsAe = focusMeteringAction.getMeteringPointsAe();
				Integer maxAeRegions = (Integer) focusController.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
				List aeRegions = focusController.getMeteringRectangles(meteringPointsAe, maxAeRegions == null ? 0 : maxAeRegions.intValue(), rational, rect, 2);
				List<MeteringPoint> meteringPointsAwb = focusMeteringAction.getMeteringPointsAwb();
				Integer maxAwbRegions = (Integer) focusController.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
				List awbRegions = focusController.getMeteringRectangles(meteringPointsAwb, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), rational, rect, 4);
				// The request fails only when all three lists are empty; one supported kind of
				// point is enough to continue.
				if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
					focusCompleter.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
					return;
				}
				CameraControlImpl cameraControl2 = focusController.cameraControl;
				// Before the new request is installed, any previous focus or cancel operation is
				// torn down: its listener is removed, its pending completer is canceled with a
				// message, and the auto-cancel timer is stopped.
				cameraControl2.removeCaptureResultListener(focusController.focusSessionListener);
				FutureCompleter runningFocus = focusController.runningFocusCompleter;
				if (runningFocus != null) {
					CoreUtils.setCanceled("Cancelled by another startFocusAndMetering()", runningFocus);
					focusController.runningFocusCompleter = null;
				}
				CameraControlImpl cameraControl3 = focusController.cameraControl;
				cameraControl3.removeCaptureResultListener(focusController.cancelSessionListener);
				FutureCompleter runningCancel = focusController.runningCancelCompleter;
				if (runningCancel != null) {
					CoreUtils.setCanceled("Cancelled by another startFocusAndMetering()", runningCancel);
					focusController.runningCancelCompleter = null;
				}
				Future future = focusController.autoCancelHandle;
				if (future != null) {
					future.cancel(true);
					focusController.autoCancelHandle = null;
				}
				focusController.runningFocusCompleter = focusCompleter;
				MeteringRectangle[] emptyRects = FocusMeteringController.EMPTY_RECTANGLES;
				// toArray is given a shared empty array, so each list yields a MeteringRectangle[]
				// of its own length.
				MeteringRectangle[] rectangles = (MeteringRectangle[]) afRegions.toArray(emptyRects);
				MeteringRectangle[] rectangles2 = (MeteringRectangle[]) aeRegions.toArray(emptyRects);
				MeteringRectangle[] rectangles3 = (MeteringRectangle[]) awbRegions.toArray(emptyRects);
				ScheduledExecutorService scheduledExecutorService = focusController.scheduler;
				CameraControlImpl cameraControl4 = focusController.cameraControl;
				// The focus listener and both timers are cleared again right before the new
				// rectangles are stored.
				cameraControl4.removeCaptureResultListener(focusController.focusSessionListener);
				Future future2 = focusController.autoCancelHandle;
				if (future2 != null) {
					future2.cancel(true);
					focusController.autoCancelHandle = null;
				}
				Future future3 = focusController.focusTimeoutHandle;
				if (future3 != null) {
					future3.cancel(true);
					focusController.focusTimeoutHandle = null;
				}
				focusController.afRects = rectangles;
				focusController.aeRects = rectangles2;
				focusController.awbRects = rectangles3;
				long sessionUpdateId = 0;
				// With AF rectangles the controller enters AF auto mode with completion pending,
				// applies the session config, then triggers AF; without them AF is marked
				// completed and only the config is applied.
				if (rectangles.length > 0) {
					focusController.isInAfAutoMode = true;
					focusController.isAutoFocusCompleted = false;
					focusController.isFocusSuccessful = false;
					// The id returned by the synchronous session update is handed to the result
					// listener created below.
					sessionUpdateId = cameraControl4.updateSessionConfigSynchronous();
					focusController.triggerAf(true);
				} else {
					focusController.isInAfAutoMode = false;
					focusController.isAutoFocusCompleted = true;
					focusController.isFocusSuccessful = false;
					sessionUpdateId = cameraControl4.updateSessionConfigSynchronous();
				}
				focusController.currentAfState = 0;
				// The new result listener receives whether AF mode 1 is supported and the session
				// update id, and is registered on the camera control.
				boolean afAutoSupported = cameraControl4.getSupportedAfMode(1) == 1;
				FocusResultListener focusResultListener = new FocusResultListener(focusController, afAutoSupported, sessionUpdateId);
				focusController.focusSessionListener = focusResultListener;
				cameraControl4.addCaptureResultListener(focusResultListener);
				// Both timers carry the incremented counter, for example 3 becomes 4; the focus
				// timeout is fixed at 5000 ms.
				long timeoutId = focusController.focusTimeoutCounter + 1;
				focusController.focusTimeoutCounter = timeoutId;
				focusController.focusTimeoutHandle = scheduledExecutorService.schedule(new FocusTimeoutTask(0, timeoutId, focusController), 5000L, TimeUnit.MILLISECONDS);
				// The auto-cancel timer is scheduled only when the action enables it, using the
				// action's own duration.
				if (focusMeteringAction.isAutoCancelEnabled()) {
					focusController.autoCancelHandle = scheduledExecutorService.schedule(new FocusTimeoutTask(1, timeoutId, focusController), focusMeteringAction.getAutoCancelDurationInMillis(), TimeUnit.MILLISECONDS);
					return;
				}
				return;
			case 23:
				ListenerRegistry registry = (ListenerRegistry) this.target;
				RegistryListener listener = (RegistryListener) this.payload;
				RegistrationHandle handle = (RegistrationHandle) this.extra;
				int incrementAndGet;
				// Incrementing and registering share one lock, so each listener gets a distinct
				// id; the handle records the id after the lock is released.
				synchronized (registry) {
					incrementAndGet = registry.idCounter.incrementAndGet();
					registry.register(listener, incrementAndGet);
				}
				handle.ids.add(incrementAndGet);
				return;
			case 24:
				ImageCapture.d((ImageCapture) this.target, (Executor) this.payload, (ImageCapture.OnImageCapturedCallback) this.extra);
				return;
			case 25:
				InternalImageProcessor.a((InternalImageProcessor) this.target, (ImageProcessor.Request) this.payload, (FutureCompleter) this.extra);
				return;
			case 26:
				ErrorDialogPresenter presenter = (ErrorDialogPresenter) this.target;
				String message = (String) this.payload;
				RetryHandler retryHandler = (RetryHandler) this.extra;
				Dialog dialog = (Dialog) presenter.dialog;
				// Any dialog already shown is dismissed before a new one is built.
				if (dialog != null) {
					dialog.dismiss();
				}
				// If the reference yields no context, no new dialog is created, though the old one
				// has already been dismissed.
				Context context = (Context) ((ContextRef) presenter.contextRef).get();
				if (context != null) {
					LayoutInflater inflater = LayoutInflater.from(context);
					View contentView = inflater.inflate(R.layout.error_layout, (ViewGroup) null);
					// The retry button is wired to the captured handler through a ClickAction of
					// kind 7.
					contentView.findViewById(R.id.retry).setOnClickListener(new ClickAction(7, retryHandler));
					((TextView) contentView.findViewById(R.id.error_message)).setText(message);
					Dialog errorDialog = new Dialog(context, R.style.WhiteDialog);
					errorDialog.setContentView(contentView);
					// The dialog cannot be dismissed with back or an outside tap; it is stored on
					// the presenter before its window is styled.
					errorDialog.setCancelable(false);
					presenter.dialog = errorDialog;
					Window window = errorDialog.getWindow();
					if (window != null) {
						WindowManager.LayoutParams attributes = window.getAttributes();
						attributes.getClass();
						attributes.dimAmount = 0.2f;
						window.setAttributes(attributes);
						window.addFlags(2);
						window.setGravity(48);
						window.setElevation(0.0f);
						// A transparent ColorDrawable is set first and then replaced by the
						// rounded background resource.
						window.setBackgroundDrawable(new ColorDrawable(0));
						window.setBackgroundDrawableResource(R.drawable.white_rounded_background);
					}
					Dialog shownDialog = (Dialog) presenter.dialog;
					if (shownDialog != null) {
						shownDialog.show();
					}
					return;
				}
				return;
			case 27:
				PseudoSelectorManager.c((PseudoSelectorManager) this.target, (View) this.payload, (View) this.extra);
				return;
			case 28:
				RecorderTask recorderTask = (RecorderTask) this.target;
				SurfaceRequest surfaceRequest = (SurfaceRequest) this.payload;
				Timebase timebase = (Timebase) this.extra;
				// An already-serviced request is ignored; otherwise the session state ordinal
				// decides: 1 or 3 ignores only the same request, 0, 2 or 4 continues, and any
				// other ordinal raises an error and returns.
				boolean ignoreRequest = surfaceRequest.isServiced();
				if (!ignoreRequest) {
					EncoderSession currentSession = ((VideoRecorder) recorderTask.recorder).encoderSession;
					int sessionState = CoreUtils.ordinal(currentSession.state);
					if (sessionState == 1 || sessionState == 3) {
						// A session already holding this request is left as it is
						ignoreRequest = currentSession.surfaceRequest == surfaceRequest;
					} else if (sessionState != 0 && sessionState != 2 && sessionState != 4) {
						ScheduleCallback.raiseError(StateNames.sessionStateName(currentSession.state), " is not handled", "State ");
						return;
					}
				}
				if (ignoreRequest) {
					Logger.w("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.isServiced() + " VideoEncoderSession: " + ((VideoRecorder) recorderTask.recorder).encoderSession + " has been configured with a persistent in-progress recording.");
					return;
				}
				VideoRecorder videoRecorder = (VideoRecorder) recorderTask.recorder;
				// A fresh session is built from the recorder's encoder factory and both of its
				// executors.
				EncoderSession newSession = new EncoderSession(videoRecorder.encoderFactory, videoRecorder.sequentialExecutor, videoRecorder.executor);
				MediaSpecInfo mediaSpec = (MediaSpecInfo) VideoRecorder.getObservableData(((VideoRecorder) recorderTask.recorder).mediaSpec);
				DynamicRange dynamicRange = surfaceRequest.getDynamicRange();
				// The MIME type and compatible profile are resolved from the current media spec,
				// the resolved encoder profiles and the request's dynamic range.
				MimeInfo mimeInfo = VideoConfigUtil.resolveVideoMimeInfo(mediaSpec, ((VideoRecorder) recorderTask.recorder).resolvedEncoderProfiles, dynamicRange);
				VideoSpecInfo videoSpec = mediaSpec.videoSpec;
				Size resolution = surfaceRequest.getResolution();
				Range<Integer> expectedFrameRate = surfaceRequest.getExpectedFrameRate();
				EncoderProfilesProxy.VideoProfileProxy videoProfile = mimeInfo.compatibleVideoProfile;
				// A profile-based supplier is used when a compatible video profile exists, and the
				// default supplier otherwise.
				EncoderConfig encoderConfig = (EncoderConfig) (videoProfile != null
						? new ProfileEncoderConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, videoProfile, dynamicRange, expectedFrameRate)
						: new DefaultEncoderConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, dynamicRange, expectedFrameRate)).get();
				boolean useDefaultDataSpace = ((VideoRecorder) recorderTask.recorder).useDefaultDataSpace;
				// When the data space is unspecified, the recorder opts in and the quirk is
				// present, the config is rebuilt with every field copied and the data space set to
				// BT709.
				if (encoderConfig.dataSpace == EncoderDataSpace.UNSPECIFIED) {
					MediaCodecDefaultDataSpaceQuirk mediaCodecDefaultDataSpaceQuirk = VideoQuirks.QUIRKS.get(MediaCodecDefaultDataSpaceQuirk.class);
					if (useDefaultDataSpace && mediaCodecDefaultDataSpaceQuirk != null) {
						EncoderDataSpace dataSpace = EncoderDataSpace.BT709;
						EncoderConfigBuilder configBuilder = new EncoderConfigBuilder();
						configBuilder.mimeType = encoderConfig.mimeType;
						configBuilder.profile = encoderConfig.profile;
						configBuilder.inputTimebase = encoderConfig.inputTimebase;
						configBuilder.resolution = encoderConfig.resolution;
						configBuilder.colorFormat = encoderConfig.colorFormat;
						configBuilder.dataSpace = encoderConfig.dataSpace;
						configBuilder.captureFrameRate = encoderConfig.captureFrameRate;
						configBuilder.encodeFrameRate = encoderConfig.encodeFrameRate;
						configBuilder.iFrameInterval = encoderConfig.iFrameInterval;
						configBuilder.bitrate = encoderConfig.bitrate;
						configBuilder.dataSpace = dataSpace;
						encoderConfig = configBuilder.build();
					}
				}
				((VideoRecorder) recorderTask.recorder).videoEncoderConfig = encoderConfig;
				FutureResult configureFuture;
				// A new session is expected at ordinal 0; any other state yields a failed future
				// instead of configuring.
				if (CoreUtils.ordinal(newSession.state) != 0) {
					configureFuture = Futures.immediateFailedFuture(new IllegalStateException("configure() shouldn't be called in "
							.concat(StateNames.sessionStateName(newSession.state))));
				} else {
					// State 2 and the surface request are set before the futures are created.
					newSession.state = 2;
					newSession.surfaceRequest = surfaceRequest;
					Logger.d("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
					// Each completer is paired with a SafeFuture that wraps it, and its tag is
					// renamed after the session; an exception during that setup fails the future
					// rather than escaping.
					FutureCompleter releasedCompleter = new FutureCompleter();
					releasedCompleter.cancellationFuture = new CancellationFuture();
					SafeFuture releasedFuture = new SafeFuture(releasedCompleter);
					releasedCompleter.future = releasedFuture;
					releasedCompleter.tag = CoreUtils.class;
					try {
						newSession.releasedCompleter = releasedCompleter;
						releasedCompleter.tag = "ReleasedFuture " + newSession;
					} catch (Exception e) {
						releasedFuture.setException(e);
					}
					newSession.releasedFuture = releasedFuture;
					FutureCompleter readyToReleaseCompleter = new FutureCompleter();
					readyToReleaseCompleter.cancellationFuture = new CancellationFuture();
					SafeFuture readyToReleaseFuture = new SafeFuture(readyToReleaseCompleter);
					readyToReleaseCompleter.future = readyToReleaseFuture;
					readyToReleaseCompleter.tag = CoreUtils.class;
					try {
						newSession.readyToReleaseCompleter = readyToReleaseCompleter;
						readyToReleaseCompleter.tag = "ReadyToReleaseFuture " + newSession;
					} catch (Exception e) {
						readyToReleaseFuture.setException(e);
					}
					newSession.readyToReleaseFuture = readyToReleaseFuture;
					// Configuration runs as a CompositeTask of kind 14 adapted into a future; its
					// callback runs on the session's sequential executor, and the wrapped result
					// does not pass cancellation back to the configuration.
					SafeFuture configuredFuture = FutureAdapter.getFuture(new CompositeTask(newSession, surfaceRequest, encoderConfig, 14));
					Futures.addCallback(configuredFuture, new SessionFutureCallback(18, newSession), newSession.sequentialExecutor);
					configureFuture = Futures.nonCancellationPropagating(configuredFuture);
				}
				VideoRecorder recorder2 = (VideoRecorder) recorderTask.recorder;
				// The new session replaces the recorder's current one before configuration
				// finishes; a RecorderFutureCallback of kind 21 handles the outcome on the
				// recorder's sequential executor.
				recorder2.encoderSession = newSession;
				Futures.addCallback(configureFuture, new RecorderFutureCallback(21, recorderTask, newSession, false), recorder2.sequentialExecutor);
				return;
			default:
				// Every kind without its own branch lands here: the finished request future is
				// logged and removed from the tracker's list.
				RequestTracker tracker = (RequestTracker) this.target;
				CaptureRequestListener requestListener = (CaptureRequestListener) this.payload;
				FutureResult requestFuture = (FutureResult) this.extra;
				Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + tracker);
				((List) tracker.requests).remove(requestFuture);
				return;
		}
	}
}
