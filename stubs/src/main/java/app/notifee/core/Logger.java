// Stand-in for the notification library's core (app.notifee.core), which no registry serves:
// its log, written to Android's.
package app.notifee.core;

import android.util.Log;

public class Logger {
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
