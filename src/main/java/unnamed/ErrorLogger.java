package unnamed;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void handleException(Throwable error) {
        Log.e("ErrorLogger", "unhandled exception", error);
    }
}
