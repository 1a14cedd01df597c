// Stand-in for react-native-screens (a React Native library, a plug-in of the host engine, which
// cannot run on a JVM): the event that tells JavaScript a screen's header height.
package unnamed;

import com.facebook.react.uimanager.events.Event;

public final class HeightChangeEvent extends Event {
    /** The header's height in dp. */
    public final double headerHeight;

    public HeightChangeEvent(double headerHeight, int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
        this.headerHeight = headerHeight;
    }

    @Override
    public String getEventName() {
        return "topHeaderHeightChange";
    }
}
