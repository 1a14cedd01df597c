/*
 * Holds the three session objects of the eID library (authentication, PIN change and PIN unblock)
 * for one activity, and shuts each one down on its own. The sessions are assigned to the public
 * fields from outside this class. Each stop method stops its session if one is set and logs any
 * failure instead of throwing. It then clears the field, so calling the same stop method again
 * does nothing.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import androidx.fragment.app.FragmentActivity;

import com.ixrevan.sns.internal.log.LogHolder;

import de.authada.library.api.authentication.Authentication;
import de.authada.library.api.pinChanger.PinChanger;
import de.authada.library.api.unblock.Unblocker;

import java.lang.ref.WeakReference;

public final class AuthadaWrapper {
    /**
     * Held weakly so the wrapper does not keep the activity alive; get() can return null once the
     * activity has been collected.
     */
    public final WeakReference<FragmentActivity> activity;
    public Authentication authentication;
    public PinChanger pinChanger;
    public Unblocker unblocker;

    public AuthadaWrapper(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public final void stopAuthentication() {
        try {
            Authentication authentication = this.authentication;
            if (authentication != null) {
                authentication.stop();
            }
        } catch (Throwable th) {
            // Any Throwable raised by stop() is only logged here, so a failing shutdown never
            // reaches the caller.
            LogHolder.logger.e("AuthadaWrapper", "Error closing auth", th);
        }
        // The local copy was scoped to the try block, so this clears the field itself; it runs
        // even when stop() threw, which keeps the session from being stopped twice.
        authentication = null;
    }

    public final void stopPinChanger() {
        try {
            PinChanger pinChanger = this.pinChanger;
            if (pinChanger != null) {
                pinChanger.stop();
            }
        } catch (Throwable th) {
            LogHolder.logger.e("AuthadaWrapper", "Error closing pin changer", th);
        }
        pinChanger = null;
    }

    public final void stopUnblocker() {
        try {
            Unblocker unblocker = this.unblocker;
            if (unblocker != null) {
                unblocker.stop();
            }
        } catch (Throwable th) {
            LogHolder.logger.e("AuthadaWrapper", "Error closing pin unblock", th);
        }
        unblocker = null;
    }
}
