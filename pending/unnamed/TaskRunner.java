/*
 * A Callable whose work is chosen by taskType. Type 0 trims a disk cache and rebuilds it when
 * needed, and type 1 runs a background task's computation and posts its result. Every other type
 * resolves the target's key through the shared ValueResolver. The target must have the type its
 * branch casts to.
 */
package unnamed;

import android.os.Binder;
import android.os.Process;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Callable {
    public final Object target;
    public final int taskType;

    public TaskRunner(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    public final Object call() throws IOException {
        switch (this.taskType) {
            case 0:
                // Holds the cache's monitor for the whole trim and rebuild. A null writer skips
                // both, and after a rebuild the pending operation count is reset to zero.
                synchronized ((DiskCache) this.target) {
                    DiskCache pool = (DiskCache) this.target;
                    if (pool.writer != null) {
                        pool.trim();
                        DiskCache pool2 = (DiskCache) this.target;
                        if (pool2.shouldRebuild()) {
                            pool2.rebuild();
                            pool2.pendingOpCount = 0;
                        }
                    }
                }
                return null;
            case 1:
                final BackgroundTask pipe = (BackgroundTask) this.target;
                final AtomicBoolean interrupted = pipe.cancelled;
                // Marks the task as invoked, then computes at thread priority 10, the Android
                // background level.
                pipe.invoked.set(true);
                Object obj = null;
                try {
                    Process.setThreadPriority(10);
                    try {
                        obj = pipe.worker.compute();
                    } catch (CanceledException ex) {
                        // A CanceledException is swallowed only when the cancelled flag is already
                        // set; otherwise it propagates to the catch below.
                        if (!interrupted.get()) {
                            throw ex;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    // Any failure sets the cancelled flag and still posts the result, possibly
                    // null, before rethrowing. This way every path posts the result exactly once.
                    interrupted.set(true);
                    pipe.postResult(obj);
                    throw e;
                }
                pipe.postResult(obj);
                return obj;
            case 2:
                final PendingLookup request = (PendingLookup) this.target;
                return ValueResolver.INSTANCE.resolve(request.key);
            case 3:
                final LookupSource request2 = (LookupSource) this.target;
                return ValueResolver.INSTANCE.resolve(request2.key);
            default:
                final DeferredLookup request3 = (DeferredLookup) this.target;
                return ValueResolver.INSTANCE.resolve(request3.key);
        }
    }
}
