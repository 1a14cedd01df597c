// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.pinChanger;

import de.authada.library.api.Can;
import de.authada.library.api.authentication.Authentication;
import de.authada.library.api.authentication.AuthenticationCallback;
import de.authada.library.api.authentication.Pin;

/** Changes the card's transport PIN to a PIN of the holder's choice. */
public final class PinChanger {
    private boolean stopped;

    /** The card takes [newPin] in place of [transportPin] when that is right (checked as a PIN is). */
    public void change(TPin transportPin, Pin newPin, Can can, AuthenticationCallback callback) {
        if (stopped) {
            callback.onError(new IllegalStateException("The PIN changer is stopped"));
        } else {
            Authentication.check(transportPin.value, can, callback, () -> {
                Authentication.cardPin = newPin.value;
                callback.onSuccess();
            });
        }
    }

    public void stop() {
        stopped = true;
    }
}
