package unnamed;

import com.facebook.react.uimanager.events.Event;

/** An event with no payload, named by its kind. */
public final class SimpleEvent extends Event {
    public final int kind;

    public SimpleEvent(int surfaceId, int viewTag, int kind) {
        super(surfaceId, viewTag);
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return "topEvent" + this.kind;
    }
}
