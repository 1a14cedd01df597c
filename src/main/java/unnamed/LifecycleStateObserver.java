package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * The observer that LifecycleBinding adds to its lifecycle: a destroyed lifecycle cancels the job
 * and detaches the binding; below the binding's state the queue pauses, at or above it resumes.
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final LifecycleBinding binding;
    public final Job job;

    public LifecycleStateObserver(LifecycleBinding binding, Job job) {
        this.binding = binding;
        this.job = job;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.State currentState = source.getLifecycle().getCurrentState();
        if (currentState == Lifecycle.State.DESTROYED) {
            job.cancel((CancellationException) null);
            binding.detach();
        } else if (currentState.compareTo(binding.state) < 0) {
            binding.callback.pause();
        } else {
            binding.callback.resume();
        }
    }
}
