package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** The window bounds as the activity's window manager reports them. */
public final class WindowBoundsDefaults implements WindowBoundsProvider {
    public static final WindowBoundsDefaults INSTANCE = new WindowBoundsDefaults();

    @Override
    public Rect getWindowBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
