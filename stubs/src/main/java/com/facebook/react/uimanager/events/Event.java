// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react.uimanager.events;

public abstract class Event {
  private final int surfaceId;
  private final int viewTag;

  protected Event(int surfaceId, int viewTag) {
    this.surfaceId = surfaceId;
    this.viewTag = viewTag;
  }

  public final int getSurfaceId() {
    return surfaceId;
  }

  public final int getViewTag() {
    return viewTag;
  }

  public abstract String getEventName();

  /** The event's name, as the host's event drivers compare it. */
  public final String internal_getEventNameCompat() {
    return getEventName();
  }
}
