package com.ixrevan.sns.internal.features.data.model.common;

/**
 * A travel document read with the Kinegram reader: the reader's licence file, public key file and
 * key id, and the session the read belongs to.
 */
public final class KinegramMrtdDocument extends MrtdDocument {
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

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeString(licenceFile);
        parcel.writeString(publicKeyFile);
        parcel.writeString(kid);
        parcel.writeString(sessionId);
        writeCommon(parcel);
    }

    public static final android.os.Parcelable.Creator<KinegramMrtdDocument> CREATOR = new android.os.Parcelable.Creator<KinegramMrtdDocument>() {
        @Override
        public KinegramMrtdDocument createFromParcel(android.os.Parcel parcel) {
            return readCommon(parcel, new KinegramMrtdDocument(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()));
        }

        @Override
        public KinegramMrtdDocument[] newArray(int size) {
            return new KinegramMrtdDocument[size];
        }
    };
}
