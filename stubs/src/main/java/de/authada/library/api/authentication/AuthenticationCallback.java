// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.authentication;

/** Hears how the card took the PIN: the reading's progress (percent), then its outcome. */
public interface AuthenticationCallback {
    void onProgress(int percent);

    void onSuccess();

    void onWrongPin(int attemptsLeft);

    void onCanRequired();

    void onPukRequired();

    void onError(Exception error);
}
