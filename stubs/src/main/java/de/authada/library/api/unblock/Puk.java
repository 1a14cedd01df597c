// Stand-in for the eID card library (de.authada.library.api), which is not served: it stands for the
// German eID card held to the phone and its eID server. Only the members that the SDK calls.
package de.authada.library.api.unblock;

/** The card's PUK, which unblocks a PIN blocked after three wrong attempts. */
public final class Puk {
    public final String value;

    public Puk(String value) {
        this.value = value;
    }
}
