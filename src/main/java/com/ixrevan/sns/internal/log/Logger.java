package com.ixrevan.sns.internal.log;

import android.util.Log;

/** Writes the SDK's log lines to Android's log under the given tag. */
public final class Logger {
    public final void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
