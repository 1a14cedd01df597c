/*
 * Reports a screen's header height to React Native, sending an event only when the height differs
 * from the last one recorded.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class ToolbarHeightReporter {
    /**
     * Last height recorded, in pixels; it is null until the first call, so the first call always
     * counts as a change.
     */
    public Integer lastToolbarHeight;

    public final void dispatchToolbarHeight(HeaderConfigView toolbar, ScreenView screen) {
        int topInsetHeight;
        // A hidden header counts as height 0; otherwise the toolbar's current pixel height is
        // used. For example, heights 0, 112 and 112 in three calls send events for the first two
        // only.
        if (toolbar.headerHidden) {
            topInsetHeight = 0;
        } else {
            topInsetHeight = toolbar.getToolbar().getHeight();
        }
        // The comparison unboxes the stored Integer, so heights outside the Integer cache still
        // compare by value.
        if (lastToolbarHeight == null || topInsetHeight != lastToolbarHeight) {
            lastToolbarHeight = topInsetHeight;

            // The new height is recorded even when there is no screen, so a later call with the
            // same height sends nothing. The screen's context must be a ReactContext for the cast,
            // and the event carries the height after DimensionUtil.toDp.
            if (screen != null) {
                Context context = screen.getContext();
                ReactContext reactContext = (ReactContext) context;
                int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
                EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, screen.getId());
                if (eventDispatcher != null) {
                    eventDispatcher.dispatchEvent(
                            new HeightChangeEvent(
                                    DimensionUtil.toDp(screen, topInsetHeight),
                                    surfaceId,
                                    screen.getId()));
                }
            }
        }
    }
}
