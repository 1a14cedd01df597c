package unnamed;

import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class LifecycleBinding {
  public final Lifecycle lifecycle;
  public final Lifecycle.State state;
  public final DispatchQueue callback;
  public final LifecycleStateObserver observer;

  public LifecycleBinding(Lifecycle lifecycle, Lifecycle.State state, DispatchQueue callback, Job disposableHandle) {
    this.lifecycle = lifecycle;
    this.state = state;
    this.callback = callback;
    this.observer = new LifecycleStateObserver(this, disposableHandle);
    Lifecycle immutableLifecycle = this.lifecycle;
    Lifecycle.State currentState = immutableLifecycle.getCurrentState();
    boolean isDestroyed = currentState == Lifecycle.State.DESTROYED;

    if (isDestroyed) {
      disposableHandle.cancel((CancellationException) null);
      this.detach();
    } else {
      this.lifecycle.addObserver(this.observer);
    }
  }

  public final void detach() {
    Lifecycle immutableLifecycle = this.lifecycle;
    LifecycleStateObserver lifecycleObserver = this.observer;
    immutableLifecycle.removeObserver(lifecycleObserver);
    DispatchQueue abstractJobCancellingHandler = this.callback;
    abstractJobCancellingHandler.finish();
  }
}
