package unnamed;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void handleException(Throwable error) {
        Log.e("ErrorLogger", "unhandled exception", error);
    }

    /** Logs that a value which should have been there was missing. */
    public static void log() {
        Log.w("ErrorLogger", "missing value");
    }

    /** A Kotlin `when` met a value that none of its branches covers. */
    public static void unexpectedBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
