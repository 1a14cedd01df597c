// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.unblock;

import de.authada.library.api.authentication.Authentication;

/** Unblocks the card's PIN with its PUK. */
public final class Unblocker {
    private boolean stopped;

    /** The card held to the phone takes [puk] when it is its PUK ([Authentication.cardPuk]): its PIN has its three attempts again. */
    public void unblock(Puk puk, UnblockerCallback callback) {
        if (stopped) {
            callback.onError(new IllegalStateException("The unblocker is stopped"));
        } else if (Authentication.cardPuk.equals(puk.value)) {
            Authentication.attemptsLeft = 3;
            callback.onSuccess();
        } else {
            callback.onWrongPuk();
        }
    }

    public void stop() {
        stopped = true;
    }
}
