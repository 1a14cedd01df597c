package unnamed;

import android.os.Handler;

public final class ProcessLifecycleOwner implements AppLifecycleOwner {
    
    public int resumedCount;
    public int startedCount;
    public final AppLifecycleRegistry registry = new AppLifecycleRegistry(this);
    
    public Handler handler;
    public final ScheduledTask delayedPause = new ScheduledTask(6, this);
    
    public boolean dispatchPending = true;
    public boolean stopPending = true;
    
    public final DelegateHolder initRunnable = new DelegateHolder(14, this);
    
    @Override
    public final AppLifecycle getLifecycle() {
        return registry;
    }
    
    /**
     * Process-wide singleton.
     */
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    
    public final void activityStarted() {
        // Only the transition from zero to one started activity acts.
        if (++startedCount == 1 && stopPending) {
            registry.handleEvent(AppLifecycleEvent.ON_START);
            stopPending = false;
        }
    }
    
    public final void activityResumed() {
        // Only the transition from zero to one resumed activity acts.
        if (++resumedCount == 1) {
            // ON_RESUME is dispatched once, the first time; later resumes only cancel a pending
            // delayedPause. handler must be non-null by then.
            if (dispatchPending) {
                registry.handleEvent(AppLifecycleEvent.ON_RESUME);
                dispatchPending = false;
            } else {
                Handler handler = this.handler;
                handler.removeCallbacks(delayedPause);
            }
        }
    }
}
