package unnamed;

/** A batch of analytics events, encrypted for the backend: the cipher text and its key id. */
public final class EncryptedEvents {
    public final String data;
    public final String keyId;

    public EncryptedEvents(String data, String keyId) {
        this.data = data;
        this.keyId = keyId;
    }
}
