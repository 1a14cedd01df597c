package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /** Reads the ids of the tables flagged as invalidated and resets their flags. */
    public TableIdSet readInvalidatedTableIds() {
        TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
        TableIdSet set = new TableIdSet();
        Cursor query = tracker.database.query(new SimpleQuery(15, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                set.add(query.getInt(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ResourceClosing.closeFinally(query, th);
            }
        }

        query.close();

        TableIdSet unmodifiableSet = TableIdSets.build(set);
        if (unmodifiableSet.backing.isEmpty()) {
            return unmodifiableSet;
        }
        if (((TableInvalidationTracker) this.target).cleanupStatement != null) {
            SqlStatement cleanupStatement = ((TableInvalidationTracker) this.target).cleanupStatement;
            if (cleanupStatement != null) {
                cleanupStatement.executeUpdateDelete();
                return unmodifiableSet;
            } else {
                ArgumentChecks.throwIllegalArgument("Required value was null.");
                return null;
            }
        } else {
            StateChecks.throwIllegalState("Required value was null.");
            return null;
        }
    }

    private final void flushPending() {
        JobRunner runner = (JobRunner) this.target;
        lg0 input;
        int status;
        synchronized (runner) {
            input = runner.pendingInput;
            status = runner.pendingStatus;
            runner.pendingInput = null;
            runner.jobScheduled = false;
        }

        try {
            if (lg0.l(input)) {
                try {
                    ((JobRunner) this.target).runJob(input, status);
                } catch (Throwable th) {
                    lg0.g(input);
                    throw th;
                }
                input.close();
            }
        } finally {
            JobRunner current = (JobRunner) this.target;
            boolean schedule;
            synchronized (current) {
                current.jobRunning = false;
                schedule = current.shouldRescheduleJob();
            }
            if (schedule) {
                ((Executor) current.executors.backgroundExecutor).execute(new DispatchRunnable(20, current));
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object pendingData;
                synchronized (((SwipeableViewHost) this.target).mDataLock) {
                    pendingData = ((SwipeableViewHost) this.target).mPendingData;
                    ((SwipeableViewHost) this.target).mPendingData = SwipeableViewHost.NOT_SET;
                }
                ((SwipeableViewHost) this.target).setValue(pendingData);
                return;
            }
            case 1: {
                LifecycleObserverEntry entry = (LifecycleObserverEntry) this.target;
                entry.lifecycle.removeObserver(entry);
                return;
            }
            case 2: {
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                while (!cleaner.stopped) {
                    try {
                        cleaner.cleanUp((CleanableReference) cleaner.queue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            }
            case 3: {
                ListAutoScroller helper = (ListAutoScroller) this.target;
                DropDownList view = helper.view;
                ScrollRamp scroller = helper.scroller;
                if (helper.animating) {
                    if (helper.needsReset) {
                        helper.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1;
                        scroller.deltaTime = currentAnimationTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    if (scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) {
                        if (helper.shouldAnimate()) {
                            if (helper.needsCancel) {
                                helper.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                view.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            if (scroller.deltaTime != 0) {
                                long now = AnimationUtils.currentAnimationTimeMillis();
                                float value = scroller.getValueAt(now);
                                float valueSquared = value * value;
                                float scale = (-4.0f * valueSquared) + (4.0f * value);
                                long elapsed = now - scroller.deltaTime;
                                scroller.deltaTime = now;
                                int delta = (int) (elapsed * scale * scroller.targetVelocity);
                                helper.listView.scrollListBy(delta);
                                WeakHashMap animatorMap = ViewCompatHelper.viewAnimators;
                                view.postOnAnimation(this);
                                return;
                            }
                            RuntimeChecks.throwRuntime("Cannot compute scroll delta before calling start()");
                            return;
                        }
                        helper.animating = false;
                        return;
                    }
                    helper.animating = false;
                    return;
                }
                return;
            }
            case 4:
                // A back press after the state was saved is ignored.
                try {
                    BackPressActivity.access$001((BackPressActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 5: {
                RealtimeConfigClient client = (RealtimeConfigClient) this.target;
                ScheduledExecutorService executor = client.executor;
                if (client.canMakeRequest()) {
                    BackoffInfo backoff = client.metadataStore.getBackoffInfo();
                    client.clock.getClass();
                    if (new Date(System.currentTimeMillis()).before(backoff.backoffEndTime)) {
                        client.retryLater();
                        return;
                    }
                    InstallationsClient installations = (InstallationsClient) client.installations;
                    PendingTask idTask = installations.requestId();
                    PendingTask tokenTask = installations.requestToken();
                    PendingTask combined = PendingTasks.whenAllComplete(idTask, tokenTask).continueWithTask(executor, new ContinuationLambda(client, idTask, tokenTask, 2));
                    PendingTasks.whenAllComplete(combined).continueWith(executor, new CallbackLambda(10, client, combined));
                    return;
                }
                return;
            }
            case 6:
                DevLog.debug("", "Attempting to drain the message queue after 100ms");
                ((com.facebook.react.devsupport.e) this.target).a();
                return;
            case 7: {
                // Swaps the two buffers under the lock and runs the drained entries outside of it.
                ArrayList incoming;
                synchronized (((DoubleBufferQueue) this.target).lock) {
                    DoubleBufferQueue queue = (DoubleBufferQueue) this.target;
                    ArrayList draining = (ArrayList) queue.draining;
                    incoming = (ArrayList) queue.incoming;
                    queue.draining = incoming;
                    queue.incoming = draining;
                }
                int size = incoming.size();
                for (int i = 0; i < size; i++) {
                    ((UploadDocumentContinuation) ((ArrayList) ((DoubleBufferQueue) this.target).draining).get(i)).resume();
                }
                ((ArrayList) ((DoubleBufferQueue) this.target).draining).clear();
                return;
            }
            case 8:
                ((androidx.fragment.app.i) this.target).mOnDismissListener.onDismiss(((androidx.fragment.app.i) this.target).mDialog);
                return;
            case 9: {
                RequestTask task = (RequestTask) this.target;
                try {
                    RequestTask.execute(task, task.request, task.result);
                    task.request.callback.onComplete(task.result);
                } catch (Exception e) {
                    RequestResult result = task.result;
                    result.error = e;
                    task.request.callback.onComplete(result);
                }
                return;
            }
            case 10: {
                DrawerDragCallback callback = (DrawerDragCallback) this.target;
                DrawerContainer drawerLayout = callback.drawerLayout;
                int edgeSize = callback.dragHelper.edgeSize;
                int gravity = callback.gravity;
                boolean leftEdge = gravity == 3;
                View drawer;
                int targetLeft;
                if (leftEdge) {
                    drawer = drawerLayout.findDrawerWithGravity(3);
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.findDrawerWithGravity(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                if (drawer != null && (leftEdge && drawer.getLeft() < targetLeft || !leftEdge && drawer.getLeft() > targetLeft)
                        && drawerLayout.getDrawerLockMode(drawer) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawer.getLayoutParams();
                    callback.dragHelper.smoothSlideViewTo(drawer, targetLeft, drawer.getTop());
                    layoutParams.isPeeking = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.findDrawerWithGravity(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer);
                    }
                    if (!drawerLayout.childrenCanceledTouch) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.childrenCanceledTouch = true;
                    }
                }
                return;
            }
            case 11: {
                DropDownList list = (DropDownList) this.target;
                list.hoverRunnable = null;
                list.drawableStateChanged();
                return;
            }
            case 12:
                ((Context) this.target).getApplicationContext().getSharedPreferences("fast-image-cache-limits", 0);
                return;
            case 13: {
                ScrollbarFader fader = (ScrollbarFader) this.target;
                ValueAnimator valueAnimator = fader.showHideAnimator;
                int state = fader.animationState;
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                fader.animationState = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 14: {
                FingerprintDialog dialog = (FingerprintDialog) this.target;
                Context context = dialog.getContext();
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                dialog.viewModel.setDialogState(1);
                dialog.viewModel.setHelpMessage(context.getString(R.string.fingerprint_dialog_touch_sensor));
                return;
            }
            case 15: {
                androidx.fragment.app.h controller = (androidx.fragment.app.h) this.target;
                if (!controller.b.isEmpty()) {
                    controller.e();
                    return;
                }
                return;
            }
            case 16:
                ((androidx.fragment.app.y) this.target).z(true);
                return;
            case 17: {
                RefreshingDrawable drawable = (RefreshingDrawable) this.target;
                drawable.invalidateSelf();
                return;
            }
            case 18: {
                TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
                Lock lock = tracker.database.closeLock.readLock();
                lock.getClass();
                lock.lock();

                Set invalidatedTableIds;
                try {
                    if (!tracker.ensureInitialization() || !tracker.pendingRefresh.compareAndSet(true, false)
                            || tracker.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        return;
                    }
                    WritableDatabase writableDatabase = tracker.database.getOpenHelper().getWritableDatabase();
                    writableDatabase.beginTransaction();
                    try {
                        invalidatedTableIds = readInvalidatedTableIds();
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    invalidatedTableIds = EmptyTableIds.INSTANCE;
                } finally {
                    lock.unlock();
                }

                if (invalidatedTableIds.isEmpty()) {
                    return;
                }

                // Notifies every registered observer about the invalidated tables.
                TableInvalidationTracker notifying = (TableInvalidationTracker) this.target;
                synchronized (notifying.observerMap) {
                    Iterator iterator = notifying.observerMap.iterator();
                    while (true) {
                        ObserverMapIterator entries = (ObserverMapIterator) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        ((TableObserverWrapper) ((Map.Entry) entries.next()).getValue()).notifyByTableIds(invalidatedTableIds);
                    }
                }
            }
            case 19:
                throw new RuntimeException((Exception) this.target);
            case 20:
                flushPending();
                return;
            case 21: {
                SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) this.target;
                if (searchText.c) {
                    ((InputMethodManager) searchText.getContext().getSystemService("input_method")).showSoftInput(searchText, 0);
                    searchText.c = false;
                    return;
                }
                return;
            }
            case 22:
                ((StaggeredGridLayoutManager) this.target).D0();
                return;
            case 23:
                ((PendingUpdate) this.target).apply();
                return;
            case 24:
                // Runs queued tasks until none is left; a failed run hands the loop to a new thread.
                while (true) {
                    TaskRunnerLoop runner = (TaskRunnerLoop) this.target;
                    QueuedTask task;
                    synchronized (runner) {
                        task = runner.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskQueue queue = task.queue;
                    queue.getClass();
                    TaskRunnerLoop current = (TaskRunnerLoop) this.target;
                    boolean isLoggable = TaskRunnerLoop.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        TaskLog.log(task, queue, "starting");
                    } else {
                        startNanos = -1;
                    }
                    try {
                        TaskRunnerLoop.runTask(current, task);
                    } catch (Throwable th) {
                        try {
                            ((ThreadPoolExecutor) current.backend.executor).execute(this);
                            throw th;
                        } finally {
                            if (isLoggable) {
                                TaskLog.log(task, queue, StringConcat.concat("failed a run in ", TaskLog.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        TaskLog.log(task, queue, StringConcat.concat("finished run in ", TaskLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 25: {
                View endIcon = ((TextInputLayout) this.target).endLayout.g;
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                return;
            }
            case 26:
                ((Toolbar) this.target).u();
                return;
            case 27: {
                ToolbarActionBarHost host = (ToolbarActionBarHost) this.target;
                Window.Callback callback = host.windowCallback;
                Menu menu = host.getMenu();
                DispatchingMenu dispatchingMenu = menu instanceof DispatchingMenu ? (DispatchingMenu) menu : null;
                if (dispatchingMenu != null) {
                    dispatchingMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (dispatchingMenu != null) {
                        dispatchingMenu.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 28: {
                ResultTask task = (ResultTask) this.target;
                try {
                    ResultTask.execute(task, task.request);
                    task.request.listener.onResult(task.result);
                } catch (Exception e) {
                    TaskResult result = task.result;
                    result.error = e;
                    task.request.listener.onResult(result);
                }
                return;
            }
            default:
                ((ScrollStateHolder) this.target).setScrollState(0);
                return;
        }
    }
}
