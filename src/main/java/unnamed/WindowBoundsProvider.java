package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * A provider of the current window bounds.
 */
public interface WindowBoundsProvider {
    /**
     * Gets the window bounds.
     */
    Rect getWindowBounds(Activity activity);

    /**
     * A shared default instance, fixed when the interface initializes.
     */
    WindowBoundsDefaults DEFAULT_PROVIDER = WindowBoundsDefaults.INSTANCE;
}
