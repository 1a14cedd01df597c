/*
 * Success case of DocumentResult, carrying the resulting Document. Equality and hash follow that
 * document, and the parcel holds only the document's own fields.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.Document;

import kotlin.jvm.internal.Intrinsics;


public final class DocumentSuccess extends DocumentResult {
    public static final Parcelable.Creator<DocumentSuccess> CREATOR = new DocumentSuccessCreator();
    public final Document document;

    public DocumentSuccess(Document document) {
        this.document = document;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.document, ((DocumentSuccess) obj).document);
    }

    public int hashCode() {
        return this.document.hashCode();
    }

    public String toString() {
        return "Success(document=" + this.document + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The document writes its fields inline, with no class name or null marker. So document
        // must be non-null, and reading must rebuild a Document from this same position.
        this.document.writeToParcel(parcel, i);
    }
}
