package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokeCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
