package com.ixrevan.sns.internal.features.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A travel document whose chip is read (MRTD): the step's document, the page's type and country,
 * the reads tried so far, and after how many failed reads the user may skip the chip (when it is
 * skippable) or take the fallback document. A subclass says which reader reads it.
 */
public abstract class MrtdDocument implements Parcelable {
    public Document document = new Document(new DocumentType("IDENTITY"));
    public String idDocType;
    public String country;
    public boolean isSkippable;
    public int attemptsToSkip = 3;
    public int attemptsToFallback = Integer.MAX_VALUE;
    public int attempt;

    public int getAttempt() {
        return attempt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the values of every kind, after the subclass's own. */
    protected final void writeCommon(Parcel parcel) {
        parcel.writeString(document.type.value);
        parcel.writeString(idDocType);
        parcel.writeString(country);
        parcel.writeInt(isSkippable ? 1 : 0);
        parcel.writeInt(attemptsToSkip);
        parcel.writeInt(attemptsToFallback);
        parcel.writeInt(attempt);
    }

    /** Reads what {@link #writeCommon} wrote (after the subclass's own values) into [into], and returns it. */
    protected static <T extends MrtdDocument> T readCommon(Parcel parcel, T into) {
        into.document = new Document(new DocumentType(parcel.readString()));
        into.idDocType = parcel.readString();
        into.country = parcel.readString();
        into.isSkippable = parcel.readInt() == 1;
        into.attemptsToSkip = parcel.readInt();
        into.attemptsToFallback = parcel.readInt();
        into.attempt = parcel.readInt();
        return into;
    }

    /**
     * The document that the backend's chip settings for an uploaded page name ([seed]'s nfcData, JSON:
     * {@code {"reader":"basic","documentNumber","birthDate","expiryDate","nfcConfig","skippable","attemptsToSkip"}},
     * the MRZ as the backend read it from the page), for the step's [document].
     */
    public static MrtdDocument fromSeed(Document document, MrtdSeed seed) throws JSONException {
        JSONObject settings = new JSONObject(seed.nfcData);
        MrtdDocument mrtd;
        if ("kinegram".equals(settings.optString("reader"))) {
            mrtd = new KinegramMrtdDocument(settings.optString("licence"), settings.optString("publicKey"), settings.optString("kid"), settings.optString("sessionId"));
        } else {
            mrtd = new BasicMrtdDocument(settings.getString("documentNumber"), settings.getString("birthDate"),
                    settings.getString("expiryDate"), settings.optString("nfcConfig", null));
        }
        mrtd.document = document;
        mrtd.idDocType = seed.idDocType;
        mrtd.country = seed.country;
        mrtd.isSkippable = settings.optBoolean("skippable");
        mrtd.attemptsToSkip = settings.optInt("attemptsToSkip", mrtd.attemptsToSkip);
        return mrtd;
    }
}
