// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.authentication;

import de.authada.library.api.Can;

import java.net.URL;

/** One authentication of the card's holder at the eID server. */
public final class Authentication {
    /**
     * The card held to the phone: its PIN (the launcher and tests give it; five digits: the transport PIN
     * of a new card), CAN, PUK (ten digits, which unblocks the PIN) and PIN attempts left (0: blocked).
     */
    public static String cardPin = "123456";
    public static String cardCan = "654321";
    public static String cardPuk = "1234567890";
    public static int attemptsLeft = 3;

    private final String mobileToken;
    private final URL url;
    private final String certificatePem;
    private boolean stopped;

    public Authentication(String mobileToken, URL url, String certificatePem) {
        this.mobileToken = mobileToken;
        this.url = url;
        this.certificatePem = certificatePem;
    }

    /** The eID server takes the session when it has a token, an address and a certificate. */
    public void start(StartCallback callback) {
        if (mobileToken == null || mobileToken.isEmpty() || url == null || certificatePem == null || !certificatePem.contains("CERTIFICATE")) {
            callback.onError(new IllegalArgumentException("The eID server refused the session"));
        } else {
            callback.onStarted();
        }
    }

    /**
     * Reads the card with [pin]: the card counts the wrong PINs; with one attempt left it asks for
     * its CAN first, and with none it is blocked (its PUK unblocks it).
     */
    public void sendPin(Pin pin, Can can, AuthenticationCallback callback) {
        if (stopped) {
            callback.onError(new IllegalStateException("Authentication is stopped"));
        } else {
            check(pin.value, can, callback, callback::onSuccess);
        }
    }

    /** The card checks [pin] (the PIN it has now) as [sendPin] says; [right] follows a right one. */
    public static void check(String pin, Can can, AuthenticationCallback callback, Runnable right) {
        if (attemptsLeft == 0) {
            callback.onPukRequired();
        } else if (attemptsLeft == 1 && (can == null || !cardCan.equals(can.value))) {
            callback.onCanRequired();
        } else {
            for (int progress = 25; progress < 100; progress += 25) {
                callback.onProgress(progress);
            }
            if (cardPin.equals(pin)) {
                attemptsLeft = 3;
                right.run();
            } else {
                attemptsLeft--;
                callback.onWrongPin(attemptsLeft);
            }
        }
    }

    public void stop() {
        stopped = true;
    }
}
