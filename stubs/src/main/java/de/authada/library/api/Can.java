// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api;

/** The card access number printed on the card (six digits). */
public final class Can {
    public final String value;

    public Can(String value) {
        this.value = value;
    }
}
