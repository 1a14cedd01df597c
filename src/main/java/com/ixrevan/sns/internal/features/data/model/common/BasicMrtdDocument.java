package com.ixrevan.sns.internal.features.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A travel document read with the basic reader: the MRZ's document number, birth and expiry dates
 * (YYMMDD), the chip's access key, and the server's NFC config string (may be null).
 */
public final class BasicMrtdDocument extends MrtdDocument {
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

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(documentNumber);
        parcel.writeString(birthDate);
        parcel.writeString(expiryDate);
        parcel.writeString(nfcConfig);
        writeCommon(parcel);
    }

    @Override
    public String toString() {
        return "BasicMrtdDocument(documentNumber=" + documentNumber + ", attempt=" + attempt + ")";
    }

    public static final Parcelable.Creator<BasicMrtdDocument> CREATOR = new Parcelable.Creator<BasicMrtdDocument>() {
        @Override
        public BasicMrtdDocument createFromParcel(Parcel parcel) {
            return readCommon(parcel, new BasicMrtdDocument(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()));
        }

        @Override
        public BasicMrtdDocument[] newArray(int size) {
            return new BasicMrtdDocument[size];
        }
    };
}
