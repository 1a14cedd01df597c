/*
 * Forwards callbacks from many unrelated interfaces to the object in target, which each method
 * casts to the one type it expects; methods that serve several roles switch on kind to choose the
 * branch. The branches cover a gzipped JSON POST, committing keyboard content to a view, camera
 * frame work (scanning frames with ML Kit, requeueing images into a writer, starting a processing
 * capture session, waiting for a capture result with a timeout) and finishing background
 * notification work. analyze creates kind 6 and kind 7 instances so that scan success reaches an
 * IndexedFunction and task completion closes the frame. Both fields are final, so each instance
 * keeps one role.
 */
package unnamed;

import android.app.Service;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionProcessorSurface;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.resolutionselector.ResolutionFilter;

import app.notifee.core.BlockStateBroadcastReceiver;
import app.notifee.core.ForegroundService;
import app.notifee.core.interfaces.MethodCallResult;

import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.inspector.TracingStateListener;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.pushpendersingh.reactnativescanner.ReactNativeScannerModule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * No method checks the type of target before casting it, so pairing a kind or target with the
 * wrong interface method fails with ClassCastException at the cast.
 */
public final class DispatchingCallback implements RequestSender, MethodCallResult, ValueFunction, CompleterResolver, AsyncFunction, TaskContinuation, SuccessListener, ImageAnalysis.Analyzer,
        ImageReaderProxy.OnImageAvailableListener, ContentCommitListener, InterceptHandler, UriPredicate, KeyedResultListener, ResolutionFilter, PermissionResultListener, TracingStateListener, TaskCompletionCallback {

    // Selects which behaviour this instance performs; target is the object it acts on.
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Posts the gzipped JSON request body and maps connection and encoding failures to 500 and 400.
    public HttpResponseResult sendRequest(HttpRequestSpec httpRequestSpec) throws IOException {
        // target must be a TransportBackend here; its readTimeoutMillis sets the read timeout,
        // while the connect timeout is fixed at 30 seconds.
        TransportBackend transportBackend = (TransportBackend) this.target;
        URL url = (URL) httpRequestSpec.url;
        String tag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        // openConnection does not connect yet; the connection is made by getOutputStream inside
        // the try block, which is why connection failures are caught there.
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportBackend.readTimeoutMillis);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
        // below and are returned with their Location URL for the caller to act on.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) httpRequestSpec.apiKey;
        // The API key header is sent only when the spec carries a key; a null key sends no header.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection stream closes. The BufferedWriter is not a resource, so buffered text has to
        // be flushed before the block ends or the body would be cut short.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            EncoderHolder encoder = transportBackend.encoder;
            RequestBody requestBody = (RequestBody) httpRequestSpec.body;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            JsonEncoderConfig config = (JsonEncoderConfig) encoder.config;
            JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.add(requestBody);
            encoderContext.finish();
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResponseResult(500, null, 0L);
        } catch (EncodingFailureException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResponseResult(400, null, 0L);
        }
        // getResponseCode is outside the try blocks, so an IOException it throws reaches the
        // caller through the throws clause instead of being mapped to a status.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = httpURLConnection.getHeaderField("Location");
            return new HttpResponseResult(responseCode, new URL(location), 0L);
        }
        // Any non-redirect status other than 200 is passed through without reading the body, and
        // the next-request delay stays 0.
        if (responseCode != 200) {
            return new HttpResponseResult(responseCode, null, 0L);
        }
        // The body is gunzipped only when the server labels it gzip; otherwise the raw stream is
        // parsed.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // Only nextRequestMillis is kept from the parsed response; for example a parsed value
            // of 60000 yields a result of (200, null, 60000).
            long nextRequestMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
            return new HttpResponseResult(responseCode, null, nextRequestMillis);
        }
    }

    @Override
    public void onStateChanged(TracingState tracingState, boolean z) {
        ReactHostInspectorTarget.a((InspectorHost) this.target, tracingState, z);
    }

    @Override
    public final boolean onViewAction(View view) {
        return ((ViewAction) this.target).perform();
    }

    @Override
    public final void onResult(String str, Bundle bundle) {
        ((ResultCallback) this.target).invoke(str, bundle);
    }

    @Override
    public final boolean intercept() {
        // The handler's answer is computed first and returned unchanged, and false is returned
        // when no handler is set. The deferred reset runs after it at most once, because pending
        // is cleared right after reset is called.
        InterceptingComponent component = (InterceptingComponent) this.target;
        InterceptHandler handler = component.interceptHandler;
        boolean handled = handler != null ? handler.intercept() : false;
        DeferredReset deferredReset = component.deferredReset;
        if (deferredReset.pending) {
            ((ResettableTarget) deferredReset.target).reset();
            deferredReset.pending = false;
        }
        return handled;
    }

    /**
     * On API 25 and above, when bit 1 of the flags is set, permission is requested before the
     * content is read, and a failed request returns false with nothing delivered. The content URI
     * is wrapped in a single-item ClipData with source value 2, and true is returned only when
     * performReceiveContent returns null.
     */
    public final boolean commitContent(ContentInfoWrapper contentInfo, int i, Bundle bundle) {
        PayloadBuilder builder;
        ContentReceivingView view = (ContentReceivingView) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoImpl) contentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) contentInfo.impl).unwrap();
            // A copy of the caller's Bundle is made, or a new one if it was null, so adding the
            // content info never changes the caller's object.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoImpl impl = (ContentInfoImpl) contentInfo.impl;
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        // On API 31 and above the platform builder is used; earlier versions fill the compat
        // builder's clip and source fields directly, and both then receive the same link URI and
        // extras.
        if (sdkInt >= 31) {
            builder = new PlatformPayloadBuilder(clipData, 2);
        } else {
            CompatPayloadBuilder compatBuilder = new CompatPayloadBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        return ViewContentHelper.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public TaskResult continueWith(Object obj) {
        return OperationTasks.toTask((DeferredOperation) this.target);
    }

    @Override
    public Object continueTask(Task task) {
        return (ContinuationValue) ((TaskResult) this.target).getResult();
    }

    @Override
    public List filter(List list, int i) {
        return ImageAnalysis.d((Size) this.target, list, i);
    }

    @Override
    public void onTaskComplete(Task task) {
        ((ImageProxy) this.target).close();
    }

    @Override
    public boolean onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        return ReactNativeScannerModule.b((ReactNativeScannerModule) this.target, i, strArr, iArr);
    }

    /**
     * Kind 1 resolves the completer with a failure outcome when exc is non-null and with success
     * otherwise. Every other kind stops the foreground service, removing its notification, and
     * resets the static fields a and b to null and -1.
     */
    @Override
    public void onComplete(Exception exc, Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                FutureCompleter completer = (FutureCompleter) obj2;
                int blockState = BlockStateBroadcastReceiver.a;
                if (exc != null) {
                    app.notifee.core.Logger.e("BlockState", "background work failed with error: ", exc);
                    completer.set(new FailureOutcome());
                } else {
                    app.notifee.core.Logger.v("BlockState", "background work completed successfully");
                    completer.set(WorkOutcomes.success());
                }
                break;
            default:
                Service service = (ForegroundService) obj2;
                String previousId = ForegroundService.a;
                service.stopForeground(true);
                ForegroundService.a = null;
                ForegroundService.b = -1;
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 5 forwards to a SuccessConsumer. Every other kind, including the kind 6 instance
        // that analyze registers, forwards the result to an IndexedFunction.
        switch (this.kind) {
            case 5:
                ((SuccessConsumer) this.target).invoke(obj);
                break;
            default:
                ((IndexedFunction) this.target).invoke(obj);
                break;
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Images are moved only while the bridge is open, and only under its lock, so a close
            // that takes the same lock cannot run while an image is being queued. A null image
            // proxy or a proxy without an Image is skipped.
            case 9:
                ReprocessImageBridge bridge = (ReprocessImageBridge) obj;
                Object lock = bridge.lock;
                synchronized (lock) {
                    if (!bridge.closed) {
                        ImageProxy imageProxy = imageReaderProxy.acquireNextImage();
                        if (imageProxy != null) {
                            Image image = imageProxy.getImage();
                            if (image != null) {
                                if (bridge.overrideTimestamp) {
                                    long timestampNanos = bridge.timestampNanos;
                                    // -1 means no timestamp is set, so the image keeps its own
                                    // timestamp even when overriding is enabled.
                                    if (timestampNanos != -1L) {
                                        image.setTimestamp(timestampNanos);
                                    }
                                }
                                bridge.imageWriter.queueInputImage(image);
                            }
                        }
                    }
                }
                break;
            default:
                MetadataImageReader.b((MetadataImageReader) obj, imageReaderProxy);
                break;
        }
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 8:
                // The frame is closed and dropped right away when scanning is inactive, the proxy
                // has no Image, or there is no scanner, so the camera is free to deliver the next
                // frame.
                ScanAnalyzerState state = (ScanAnalyzerState) obj;
                if (!state.active.get()) {
                    imageProxy.close();
                    return;
                }
                Image image = imageProxy.getImage();
                if (image == null) {
                    imageProxy.close();
                    return;
                }
                ImageScanner scanner = state.scanner;
                if (scanner == null) {
                    imageProxy.close();
                    return;
                }
                int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                InputImage.d(rotationDegrees);
                // Format 256 is JPEG and 35 is YUV_420_888, as the check message states; any other
                // format fails this check before decoding starts.
                ArgumentChecks.check("Only JPEG and YUV_420_888 are supported now",
                        image.getFormat() == 256 || image.getFormat() == 35);
                Image.Plane[] planes = image.getPlanes();
                int sizeInBytes;
                InputImage inputImage;
                // The JPEG path decodes the single plane into a Bitmap and rotates it by the
                // frame's rotation, and the byte count is the plane buffer's limit.
                if (image.getFormat() == 256) {
                    sizeInBytes = image.getPlanes()[0].getBuffer().limit();
                    ArgumentChecks.check("Only JPEG is supported now", image.getFormat() == 256);
                    Image.Plane[] jpegPlanes = image.getPlanes();
                    if (jpegPlanes == null || jpegPlanes.length != 1) {
                        MultiCallback.reportError("Unexpected image format, JPEG should have exactly 1 image plane");
                        return;
                    }
                    ByteBuffer buffer = jpegPlanes[0].getBuffer();
                    ((Buffer) buffer).rewind();
                    int remaining = buffer.remaining();
                    byte[] bytes = new byte[remaining];
                    buffer.get(bytes);
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                    int width = decoded.getWidth();
                    int height = decoded.getHeight();
                    Bitmap rotated;
                    // With zero rotation createBitmap still builds a separate bitmap with no
                    // transform; any other angle is applied through a Matrix with filtering on.
                    if (rotationDegrees == 0) {
                        rotated = Bitmap.createBitmap(decoded, 0, 0, width, height);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationDegrees);
                        rotated = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
                    }
                    inputImage = new InputImage(rotated);
                } else {
                    // Every non-null plane buffer is rewound before the Image is handed to
                    // InputImage, so later reads start at the beginning of each plane.
                    for (Image.Plane plane : planes) {
                        if (plane.getBuffer() != null) {
                            ((Buffer) plane.getBuffer()).rewind();
                        }
                    }
                    int width = image.getWidth();
                    int height = image.getHeight();
                    inputImage = new InputImage(image, width, height, rotationDegrees);
                    // The size is estimated as the first plane's limit times 3/2 for 4:2:0 data;
                    // for example a first plane with a limit of 307200 bytes gives 460800.
                    sizeInBytes = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
                }
                InputImage.e(image.getFormat(), 5, elapsedRealtime, image.getHeight(), image.getWidth(),
                        sizeInBytes, rotationDegrees);
                // The frame stays open until the scan task completes: success goes through a kind
                // 6 instance to IndexedFunction(1, state), failure goes to MultiCallback, and the
                // kind 7 completion listener closes the ImageProxy on success or failure alike.
                TaskResult task = scanner.process(inputImage);
                IndexedFunction onScanned = new IndexedFunction(1, state);
                DispatchingCallback successCallback = new DispatchingCallback(6, onScanned);
                CallbackExecutor executor = CallbackExecutors.defaultExecutor;
                task.addOnSuccessListener(executor, successCallback);
                task.addOnFailureListener(executor, new MultiCallback(state));
                task.addOnCompleteListener(new DispatchingCallback(7, imageProxy));
                return;
            default:
                ImageAnalysis.c((ImageAnalysis.Analyzer) obj, imageProxy);
                return;
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        // The check runs on the control's executor; if that executor rejects the task, the
        // completer fails right away with a RuntimeException, and the fixed label is returned in
        // both cases.
        CaptureControl control = (CaptureControl) this.target;
        try {
            control.executor.execute(new CaptureControlTask(control, completer, 1));
        } catch (RejectedExecutionException unused) {
            completer.setException(new RuntimeException("Unable to check if repeating request is available. Camera executor shut down."));
        }
        return "isRepeatingRequestAvailable";
    }

    @Override
    public Object applyFunction(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // Kind 0 forwards the zoom state with the Range held in target, and kind 13 maps a
            // Long through a LongValueMapper.
            case 0:
                return AdapterCameraInfo.b((Range) obj2, (ZoomState) obj);
            case 13:
                return ((LongValueMapper) obj2).map((Long) obj);
            default:
                ProcessingSession session = (ProcessingSession) obj2;
                CaptureSessionHandle captureSession = session.captureSession;
                // Only a session in state 2 is started, and any other state returns null with no
                // effect. Every surface must be a SessionProcessorSurface, or the state check
                // fails before a request processor is created.
                if (session.state == 2) {
                    List<DeferrableSurface> surfaces = session.sessionConfig.getSurfaces();
                    ArrayList arrayList = new ArrayList();
                    for (DeferrableSurface deferrableSurface : surfaces) {
                        StateChecks.check("Surface must be SessionProcessorSurface", deferrableSurface instanceof SessionProcessorSurface);
                        arrayList.add((SessionProcessorSurface) deferrableSurface);
                    }
                    session.requestProcessor = new SessionRequestProcessor(captureSession, arrayList);
                    Logger.d("ProcessingCaptureSession", "== onCaptureSessinStarted (id = " + session.instanceId + ")");
                    session.sessionProcessor.onCaptureSessionStart(session.requestProcessor);
                    // The state moves to 3 before the deferred session config is applied and the
                    // pending request is issued, in that order.
                    session.state = 3;
                    SessionConfig sessionConfig = session.pendingSessionConfig;
                    if (sessionConfig != null) {
                        session.applySessionConfig(sessionConfig);
                    }
                    if (session.pendingRequest != null) {
                        session.issuePendingRequest(session.pendingRequest);
                        // The pending request is cleared after it is issued so a later start does
                        // not send it again.
                        session.pendingRequest = null;
                    }
                }
                return null;
        }
    }

    @Override
    public WorkResult applyAsync(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 4:
                TimeoutCaptureTask captureTask = (TimeoutCaptureTask) obj2;
                WorkResult result;
                // Kind 4 waits for a capture result only when the input is Boolean.TRUE; false,
                // null or any other value yields an immediate null future.
                if (Boolean.TRUE.equals((Boolean) obj)) {
                    long timeoutNanos = captureTask.timeoutNanos;
                    ScheduledExecutorService scheduler = captureTask.scheduler;
                    CaptureControl control = captureTask.control;
                    MultiCallback callback = new MultiCallback(11);
                    // Integer division truncates, so 1,500,000 ns becomes 1 ms and anything under
                    // 1,000,000 ns becomes 0.
                    long timeoutMillis = timeoutNanos / 1000000L;
                    CaptureResultWaiter waiter = new CaptureResultWaiter(callback);
                    control.addCaptureCallback(waiter);
                    ControlCallbackTask removalTask = new ControlCallbackTask(11, control, waiter);
                    Executor executor = control.executor;
                    CompleterFuture future = waiter.future;
                    // removalTask runs on the control's executor once the waiter's future
                    // completes, whether it succeeds or fails.
                    future.delegate.addListener(removalTask, executor);
                    // The returned future ends with the waiter's result or fails once
                    // timeoutMillis has passed on the scheduler.
                    result = Futures.makeTimeoutFuture(timeoutMillis, scheduler, null, true, future);
                } else {
                    result = Futures.immediateFuture(null);
                }
                return result;
            default:
                // Every kind other than 4 passes the input to an IndexedFunction and casts its
                // return value to WorkResult.
                return (WorkResult) ((IndexedFunction) obj2).invoke(obj);
        }
    }

    @Override
    public final boolean apply(Object obj) {
        // The predicate is true when the given rule matches the Uri held in target.
        Uri uri = (Uri) this.target;
        UriMatcherRule rule = (UriMatcherRule) obj;
        return rule.matches(uri);
    }
}
