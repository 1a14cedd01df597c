// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.authentication;

/** Hears whether the eID server took the session. */
public interface StartCallback {
    void onStarted();

    void onError(Exception error);
}
