package unnamed;

import com.facebook.react.uimanager.events.Event;

public interface EventDispatchListener {
  /**
   * Receives the Event for each dispatched event.
   */
  void onEventDispatch(Event view);
}
