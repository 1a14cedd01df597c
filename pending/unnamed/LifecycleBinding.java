package unnamed;

public final class LifecycleBinding {
  public final LifecycleSource lifecycle;
  public final LifecycleStage state;
  public final TaskQueue callback;
  public final LifecycleStateObserver observer;

  public LifecycleBinding(LifecycleSource lifecycle, LifecycleStage state, TaskQueue callback, CancellableJob disposableHandle) {
    this.lifecycle = lifecycle;
    this.state = state;
    this.callback = callback;
    this.observer = new LifecycleStateObserver(this, disposableHandle);
    ObservableLifecycle immutableLifecycle = (ObservableLifecycle) this.lifecycle;
    LifecycleStage currentState = immutableLifecycle.currentState;
    boolean isDestroyed = currentState == LifecycleStage.DESTROYED;

    if (isDestroyed) {
      disposableHandle.cancel(null);
      this.detach();
    } else {
      this.lifecycle.addObserver(this.observer);
    }
  }

  public final void detach() {
    LifecycleSource immutableLifecycle = this.lifecycle;
    LifecycleStateObserver lifecycleObserver = this.observer;
    immutableLifecycle.removeObserver(lifecycleObserver);
    TaskQueue abstractJobCancellingHandler = this.callback;
    abstractJobCancellingHandler.finished = true;
    abstractJobCancellingHandler.drain();
  }
}
