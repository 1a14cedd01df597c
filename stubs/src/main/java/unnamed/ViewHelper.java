// Stand-in for react-native-screens' transition progress reporting (a React Native library, a
// plug-in of the host engine, which cannot run on a JVM): only the members that the app calls.
package unnamed;

import android.view.View;

import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

/** Holds the screen of a transition and reports its progress as the screen's event. */
public final class ViewHelper {
    public final View view;

    public ViewHelper(View view) {
        this.view = view;
    }

    public void dispatchProgress(float progress, boolean closing, boolean goingForward) {
        ScreenView screen = (ScreenView) view;
        EventDispatcher dispatcher = screen.getReactEventDispatcher();
        if (dispatcher != null) {
            dispatcher.dispatchEvent(new ProgressEvent(UIManagerHelper.getSurfaceId(screen), screen.getId(), progress, closing, goingForward));
        }
    }

    /** The transition's progress, from 0 to 1. */
    public static final class ProgressEvent extends Event {
        public final float progress;
        public final boolean closing;
        public final boolean goingForward;

        ProgressEvent(int surfaceId, int viewTag, float progress, boolean closing, boolean goingForward) {
            super(surfaceId, viewTag);
            this.progress = progress;
            this.closing = closing;
            this.goingForward = goingForward;
        }

        @Override
        public String getEventName() {
            return "topTransitionProgress";
        }
    }
}
