// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.unblock;

/** Hears how the card took the PUK: unblocked, or a wrong PUK. */
public interface UnblockerCallback {
    void onSuccess();

    void onWrongPuk();

    void onError(Exception error);
}
