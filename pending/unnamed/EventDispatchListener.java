package unnamed;

public interface EventDispatchListener {
  /**
   * Receives the EventView for each dispatched event.
   */
  void onEventDispatch(EventView view);
}
