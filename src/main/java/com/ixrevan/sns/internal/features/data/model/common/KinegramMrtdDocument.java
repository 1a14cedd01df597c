package com.ixrevan.sns.internal.features.data.model.common;

/**
 * A travel document read with the Kinegram reader: the reader's licence file, public key file and
 * key id, and the session the read belongs to.
 */
public final class KinegramMrtdDocument {
    public final String kid;
    public final String licenceFile;
    public final String publicKeyFile;
    public final String sessionId;

    public KinegramMrtdDocument(String licenceFile, String publicKeyFile, String kid, String sessionId) {
        this.licenceFile = licenceFile;
        this.publicKeyFile = publicKeyFile;
        this.kid = kid;
        this.sessionId = sessionId;
    }
}
