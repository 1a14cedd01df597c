package com.ixrevan.sns.internal.features.data.model.common;

/**
 * A travel document read with the basic reader: the MRZ's document number, birth and expiry dates
 * (YYMMDD), the chip's access key, and the server's NFC config string (may be null).
 */
public final class BasicMrtdDocument {
    public final String documentNumber;
    public final String birthDate;
    public final String expiryDate;
    public final String nfcConfig;

    public BasicMrtdDocument(String documentNumber, String birthDate, String expiryDate, String nfcConfig) {
        this.documentNumber = documentNumber;
        this.birthDate = birthDate;
        this.expiryDate = expiryDate;
        this.nfcConfig = nfcConfig;
    }
}
