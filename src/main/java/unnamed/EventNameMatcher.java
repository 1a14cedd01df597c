/*
 * Checks whether a wrapped React Native event targets a given view tag and carries a given name.
 */
package unnamed;

import com.facebook.react.uimanager.events.Event;

import kotlin.jvm.internal.Intrinsics;

public final class EventNameMatcher implements EventNameMatcherInterface {
   public final Event view;

   public EventNameMatcher(Event view) {
      this.view = view;
   }

   @Override
   public final boolean matchesEvent(int tag, String eventName) {
      Event view = this.view;
      int viewTag = view.getViewTag();
      // Tags are compared first. Names go through Intrinsics.areEqual, so two null names count as
      // equal.
      return viewTag == tag && Intrinsics.areEqual(view.internal_getEventNameCompat(), eventName);
   }
}
