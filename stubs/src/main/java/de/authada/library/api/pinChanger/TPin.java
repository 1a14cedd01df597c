// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.pinChanger;

/** The card's five-digit transport PIN, which the holder changes to a PIN. */
public final class TPin {
    public final String value;

    public TPin(String value) {
        this.value = value;
    }
}
