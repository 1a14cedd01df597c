// Stand-in for react-native-gesture-handler (a React Native library, a plug-in of the host engine,
// which cannot run on a JVM): how a native view's gesture handler treats the view's own touches.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface TouchHook {
    /** Whether the handler activates as soon as it begins. */
    boolean isEager();

    boolean accepts(MotionEvent motionEvent);

    /** Whether the root view's handler is cancelled when this one activates. */
    boolean cancelsParent();

    /** Whether the view gets the touches before the handler activates. */
    boolean interceptsEarly();

    void onEventEnd(MotionEvent motionEvent);

    /** Whether the handler may run together with the other one; null leaves it to the default. */
    Boolean checkTarget(TouchTarget touchTarget);

    /** Hands the touch to the view; null when there is no view. */
    Boolean dispatchToView(View view, MotionEvent motionEvent);

    void onEarlyEvent(MotionEvent motionEvent);
}
