package unnamed;

import android.content.Context;

/** The application context, stored once by the app's init provider. */
public final class ApplicationContextHolder {
    public static Context applicationContext;

    private ApplicationContextHolder() {
    }
}
