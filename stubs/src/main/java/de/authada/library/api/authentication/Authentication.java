// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.authentication;

/** One authentication of the card's holder at the eID server. */
public final class Authentication {
    private boolean stopped;

    public void stop() {
        stopped = true;
    }
}
