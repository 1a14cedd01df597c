/*
 * Each instance implements many unrelated callback interfaces and picks its behavior from the int
 * kind given at construction, together with the target object it acts on. Methods that serve
 * several uses switch on kind and cast target to the type that branch expects, so pairing a kind
 * with a target of another type fails with ClassCastException only when the callback fires. Most
 * branches forward the callback arguments with the target to a static method on the target's type.
 * The larger branches do other work: they attach a completer to a video stream-update capture
 * callback, start one of two kinds of background work, run an event-store cleanup or rescheduling
 * job, or move the newest camera image into a ring buffer.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import app.notifee.core.BlockStateBroadcastReceiver;
import app.notifee.core.Logger;
import app.notifee.core.Notifee;
import app.notifee.core.Worker;
import app.notifee.core.database.NotifeeCoreDatabase;

import com.google.android.gms.tasks.Task;
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository$LivenessRepositoryResult;
import com.ixrevan.sns.internal.features.presentation.common.H;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiTaskCallback implements ResultCallback, GuardedTask, CompleteListener, FragmentResultCallback, CompleterResolver, IdleCallback, ImageReaderProxy.OnImageAvailableListener, ValueCallback, UriResultCallback, ImageAnalysis.Analyzer, com.ixrevan.sns.internal.features.data.network.prooface.b {
    /**
     * Selects the branch in the methods that switch on it; analyze, a, queueIdle and
     * onImageAvailable ignore it.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    /**
     * Builds the kind-4 variant that attachCompleter uses for stream updates; the config argument
     * is not stored, only the builder is kept as target.
     */
    public MultiTaskCallback(VideoStreamConfig config, SessionConfig.Builder builder) {
        this.kind = 4;
        this.target = builder;
    }

    public MultiTaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kinds 12 and 13 expect the result to be a Map and every other kind expects a Uri; a
        // result of any other type throws ClassCastException here.
        switch ((this.kind)) {
            case 12:
                com.ixrevan.sns.internal.core.presentation.android.v.a((com.ixrevan.sns.internal.core.presentation.android.v) this.target, (Map) obj);
                return;
            case 13:
                com.ixrevan.sns.internal.core.presentation.android.x.a((com.ixrevan.sns.internal.core.presentation.android.x) this.target, (Map) obj);
                return;
            default:
                com.ixrevan.sns.internal.core.presentation.common.e.a((com.ixrevan.sns.internal.core.presentation.common.e) this.target, (Uri) obj);
                return;
        }
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        // Hands each frame with the target to a static handler; this method itself does not close
        // the ImageProxy.
        com.ixrevan.sns.internal.core.presentation.camera.l.a((com.ixrevan.sns.internal.core.presentation.camera.l) target, imageProxy);
    }

    @Override
    public void a(Liveness3dFaceRepository$LivenessRepositoryResult result) {
        // Forwards the liveness repository result together with the target to a static handler.
        com.ixrevan.sns.internal.features.presentation.prooface.session.r0.a((com.ixrevan.sns.internal.features.presentation.prooface.session.r0) this.target, result);
    }

    @Override
    public Object attachCompleter(final FutureCompleter completer) {
        // The returned string is only a label describing the operation; the outcome reaches
        // callers through the completer. Kind 4 wires up stream-update tracking, and every other
        // kind treats target as a Worker and starts the work named by its input's workType.
        String returnString;
        switch (kind) {
            case 4:
                final SessionConfig.Builder sessionConfigBuilder = (SessionConfig.Builder) target;
                // Tags the session config with the completer's hash code under the stream-update
                // key; the same key and hash form the returned label, so for example a hash of 255
                // gives the key followed by [0xff].
                sessionConfigBuilder.addTag("androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
                // One flag object is handed to both the capture callback and the cancel listener,
                // giving the two shared state.
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                final StreamUpdateCallback completedCallback = new StreamUpdateCallback(atomicBoolean, completer, sessionConfigBuilder);
                // If the future is cancelled, the remover built from the flag, builder and
                // callback runs on the cancelling thread itself, because it is given the direct
                // executor.
                completer.addCancelListener(
                        new CallbackRemover(atomicBoolean, sessionConfigBuilder, completedCallback, 2),
                        CameraXExecutors.directExecutor()
                );
                // Adds the callback to the repeating capture callbacks of the session being built.
                sessionConfigBuilder.addRepeatingCameraCaptureCallback(completedCallback);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
            default:
                final Worker worker = (Worker) target;
                // The completer is stored on the worker before any branch below can complete or
                // fail it.
                worker.e = completer;
                final WorkData data = worker.b.inputData;
                final String workType = data.getString("workType");
                final HashMap<String, Object> map = data.values;
                // A missing workType fails the completer at once and returns a cancellation label;
                // no background work is started.
                if (workType == null) {
                    Logger.d("Worker", "received task with no input key type.");
                    completer.set(WorkResult.failure());
                    returnString = "Worker.startWork operation cancelled - no input.";
                    return returnString;
                }
                // Exactly two workType values start work; any other value fails the completer
                // immediately and returns its own label.
                switch (workType) {
                    case "app.notifee.core.BlockStateBroadcastReceiver.WORKER":
                        Logger.d("Worker", "received task with type ".concat(workType));
                        final int receiverState = BlockStateBroadcastReceiver.a;
                        Logger.v("BlockState", "starting background work");
                        final Object value = map.get("blocked");
                        // A missing or non-Boolean blocked value becomes false, and a missing or
                        // non-Integer type becomes 4. For example, input that holds only
                        // channelOrGroupId ends up in the type-4 branch.
                        final boolean booleanValue = value instanceof Boolean ? (boolean) value : false;
                        final Object value2 = map.get("type");
                        final int intValue = (value2 instanceof Integer) ? (int) value2 : 4;
                        final BlockStateCallback blockStateCallback = new BlockStateCallback(completer, booleanValue, intValue);
                        // Type 4 needs no lookup, so the callback completes straight away with
                        // null. Types 5 and 6 first fetch a channel or a channel group by
                        // channelOrGroupId and pass the result on through channelCallback.
                        if (intValue == 4) {
                            blockStateCallback.complete(null);
                        } else {
                            final CompletionCallback channelCallback = new CompletionCallback(0, completer, blockStateCallback);
                            final String channelOrGroupId = data.getString("channelOrGroupId");
                            if (intValue == 5) {
                                Notifee.getInstance().getChannel(channelOrGroupId, channelCallback);
                            } else if (intValue == 6) {
                                Notifee.getInstance().getChannelGroup(channelOrGroupId, channelCallback);
                            } else {
                                // Any other type fails the work without making a lookup.
                                Logger.e("BlockState", "unknown block state work type");
                                completer.set(WorkResult.failure());
                            }
                        }
                        break;
                    case "app.notifee.core.NotificationManager.TRIGGER":
                        final ExecutorService executor = NotificationScheduler.executor;
                        final String notificationId = data.getString("id");
                        final MultiHolder holder = new MultiHolder(ContextHolder.value);
                        final CompletionCallback triggerCallback = new CompletionCallback(data, completer);
                        final TaskExecutor databaseExecutor = NotifeeCoreDatabase.l;
                        // The lookup for the notification id is submitted to the database
                        // executor. Its future is wrapped in a chain whose next step,
                        // triggerCallback, receives the input data and runs on the listener
                        // executor.
                        final DatabaseQuery query = new DatabaseQuery(9, holder, notificationId);
                        final TaskFuture future = ((DecoratedExecutor) databaseExecutor).submit(query);
                        final ScheduledWorkChain chain = new ScheduledWorkChain(future);
                        final TaskExecutor listenerExecutor = NotificationScheduler.listenerExecutor;
                        final ScheduledWorkChain transformed = chain.then(triggerCallback, listenerExecutor);
                        // The final handler holds the completer, data and id; it is attached as a
                        // listener on the transformed chain and runs on the listener executor once
                        // the chain finishes.
                        final WorkResultHandler resultHandler = new WorkResultHandler(completer, data, notificationId, 0);
                        final ScreenMenuHelper listener = new ScreenMenuHelper(resultHandler);
                        transformed.addListener(new FutureCallbackRunner(0, transformed, listener), listenerExecutor);
                        break;
                    default:
                        Logger.d("Worker", "unknown work type received: ".concat(workType));
                        completer.set(WorkResult.failure());
                        returnString = "Worker.startWork operation cancelled - unknown work type.";
                        return returnString;
                }
                // Reached by both known work types once their work has been set in motion; the
                // result itself arrives through the completer.
                returnString = "Worker.startWork operation created successfully.";
                return returnString;
        }
    }

    @Override
    public Object execute() {
        // Kind 3 clears the dropped-event log and stamps the metrics upload time; every other kind
        // reschedules each stored event context.
        switch (kind) {
            case 3:
                final EventStore store = (EventStore) ((StoreHolder) target).store;
                final SQLiteDatabase database = store.getDatabase();
                // Both statements share one transaction, so they take effect together or not at
                // all. If either throws, setTransactionSuccessful is never reached, and
                // endTransaction in the finally block then rolls the transaction back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The timestamp comes from the store's clock and is concatenated into the SQL
                    // as a plain number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                final WorkInitializer initializer = (WorkInitializer) target;
                // The store is queried with StoreQuery(10), and every returned context is passed
                // to the scheduler with the arguments 1 and false; an empty result schedules
                // nothing.
                final Iterable<EventContext> iterable = (Iterable<EventContext>) ((EventStore) initializer.store).query(new StoreQuery(10));
                final Iterator<EventContext> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ((UploadScheduler) initializer.scheduler).schedule(iterator.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Forwards to a static method on the target's own type, chosen by kind. Any kind not
        // listed goes to the default branch, so target must then have that branch's type.
        switch (kind) {
            case 11:
                com.ixrevan.sns.core.presentation.base.l.a((com.ixrevan.sns.core.presentation.base.l) target, requestKey, result);
                return;
            case 14:
                com.ixrevan.sns.internal.core.presentation.camera.a.a((com.ixrevan.sns.internal.core.presentation.camera.a) target, requestKey, result);
                return;
            case 16:
                com.ixrevan.sns.internal.core.presentation.common.b.a((com.ixrevan.sns.internal.core.presentation.common.b) target, requestKey, result);
                return;
            case 18:
                H.a((H) target, requestKey, result);
                return;
            case 19:
                com.ixrevan.sns.internal.features.presentation.esign.h.a((com.ixrevan.sns.internal.features.presentation.esign.h) target, requestKey, result);
                return;
            case 20:
                com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.h.a((com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.h) target, requestKey, result);
                return;
            case 21:
                com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.i.a((com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.i) target, requestKey, result);
                return;
            case 22:
                com.ixrevan.sns.internal.features.presentation.preview.ekyc.m.a((com.ixrevan.sns.internal.features.presentation.preview.ekyc.m) target, requestKey, result);
                return;
            case 23:
                com.ixrevan.sns.internal.features.presentation.preview.selfie.g.a((com.ixrevan.sns.internal.features.presentation.preview.selfie.g) target, requestKey, result);
                return;
            default:
                com.ixrevan.sns.internal.features.presentation.status.m.a((com.ixrevan.sns.internal.features.presentation.status.m) target, requestKey, result);
                return;
        }
    }

    @Override
    public boolean queueIdle() {
        // Runs the target's idle work and returns false, which makes the MessageQueue remove this
        // handler after a single run.
        IdleWorker.runIdle((IdleWorker) this.target);
        return false;
    }

    @Override
    public void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        // Does not check whether the task succeeded. Kind 5 completes the target Intent, kind 6
        // resolves the pending operation's completion source with null, and any other kind cancels
        // the scheduled future without interrupting it if it is running.
        switch (kind) {
            case 5:
                IntentCompleter.complete((Intent) target);
                return;
            case 6:
                ((PendingOperation) target).completionSource.setResult(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ZslControl zslControl = (ZslControl) this.target;
        try {
            // acquireLatestImage drops older queued images and returns null when none is ready, so
            // only a non-null image enters the ring buffer. An IllegalStateException, such as when
            // too many images are already held, is logged and that frame is skipped.
            ImageProxy imageProxy = imageReaderProxy.acquireLatestImage();
            if (imageProxy != null) {
                zslControl.imageRingBuffer.enqueue(imageProxy);
            }
        } catch (IllegalStateException e) {
            androidx.camera.core.Logger.e("ZslControlImpl",
                    "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }
}
