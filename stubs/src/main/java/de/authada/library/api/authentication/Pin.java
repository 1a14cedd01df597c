// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.authentication;

/** The card's six-digit PIN. */
public final class Pin {
    public final String value;

    public Pin(String value) {
        this.value = value;
    }
}
