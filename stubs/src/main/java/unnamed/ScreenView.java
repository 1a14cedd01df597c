// Stand-in for react-native-screens' screen view (a React Native library, a plug-in of the host
// engine, which cannot run on a JVM): only the members that the app calls.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

/** One screen of a native stack; its events go to the React context's event dispatcher. */
public class ScreenView extends FrameLayout {
    /** An update held back while a transition runs, and whether one was scheduled. */
    public boolean updatePending;
    public boolean updateScheduled;

    public ScreenView(Context context) {
        super(context);
    }

    public EventDispatcher getReactEventDispatcher() {
        return UIManagerHelper.getEventDispatcherForReactTag((ReactContext) getContext(), getId());
    }

    /** Applies an update that was held back: the screen is laid out again. */
    public static void applyUpdate(ScreenView screen) {
        screen.requestLayout();
    }
}
