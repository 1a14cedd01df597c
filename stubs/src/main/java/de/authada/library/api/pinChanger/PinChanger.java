// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.pinChanger;

/** Changes the card's transport PIN to a PIN of the holder's choice. */
public final class PinChanger {
    private boolean stopped;

    public void stop() {
        stopped = true;
    }
}
