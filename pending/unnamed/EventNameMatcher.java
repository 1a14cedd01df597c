package unnamed;

public final class EventNameMatcher implements EventNameMatcherInterface {
   public final EventView view;

   public EventNameMatcher(EventView view) {
      this.view = view;
   }

   @Override
   public final boolean matchesEvent(int tag, String eventName) {
      EventView view = this.view;
      int viewTag = view.getViewTag();
      // The && short-circuits, so the event name is read only when the tag already matches.
      return viewTag == tag && RuntimeChecks.areEqual(view.internal_getEventNameCompat(), eventName);
   }
}
