/*
 * Result of an upload check that reported problems: whether it is fatal, the error texts, the
 * accepted document types, the per-page upload results and the ID document type.
 * DocumentDescriptionMapper.buildDescriptions reads availableDocs and idDocs from it to build
 * per-page texts. It is parcelled field by field in a fixed order.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.domain.UploadResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class Warning extends DocumentResult {
    public static final Parcelable.Creator<Warning> CREATOR = new WarningCreator();
    /**
     * Each entry is a document type name that buildDescriptions parses to get its title.
     */
    public final List<String> availableDocs;
    /**
     * May hold null entries: buildDescriptions drops them, and the parcel marks each one with a
     * flag.
     */
    public final List<UploadResult> idDocs;
    public final String idDocType;
    public final boolean isFatal;
    public final List<String> errors;

    public Warning(boolean isFatal, List<String> errors, List<String> availableDocs, List<UploadResult> idDocs, String idDocType) {
        this.isFatal = isFatal;
        this.errors = errors;
        this.availableDocs = availableDocs;
        this.idDocs = idDocs;
        this.idDocType = idDocType;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Warning)) {
            return false;
        }
        Warning warning = (Warning) obj;
        return this.isFatal == warning.isFatal && Intrinsics.areEqual(this.errors, warning.errors) && Intrinsics.areEqual(this.availableDocs, warning.availableDocs) && Intrinsics.areEqual(this.idDocs, warning.idDocs) && Intrinsics.areEqual(this.idDocType, warning.idDocType);
    }

    public int hashCode() {
        // Every list and idDocType must be non-null here. With isFatal false the chain starts at
        // Boolean.hashCode(false) = 1237, times 31, plus the errors hash.
        return this.idDocType.hashCode() + (this.idDocs.hashCode() + (this.availableDocs.hashCode() + (this.errors.hashCode() + Boolean.hashCode(this.isFatal) * 31) * 31) * 31) * 31;
    }

    public String toString() {
        boolean z = this.isFatal;
        List<String> list = this.errors;
        List<String> list2 = this.availableDocs;
        List<UploadResult> list3 = this.idDocs;
        String str = this.idDocType;
        StringBuilder sb = new StringBuilder();
        sb.append("Warning(isFatal=");
        sb.append(z);
        sb.append(", errors=");
        sb.append(list);
        sb.append(", availableDocs=");
        sb.append(list2);
        sb.append(", idDocs=");
        sb.append(list3);
        sb.append(", idDocType=");
        return sb.append(str).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The boolean goes in as an int, 1 for true and 0 for false.
        parcel.writeInt(this.isFatal ? 1 : 0);
        parcel.writeStringList(this.errors);
        parcel.writeStringList(this.availableDocs);
        List<UploadResult> list = this.idDocs;
        // The count comes first so the reader knows how many flagged entries follow. [r, null] is
        // written as 2, 1, r's fields, 0.
        parcel.writeInt(list.size());
        // Each entry is prefixed with a presence flag: 0 for null, 1 for a written value.
        for (UploadResult uploadResult : list) {
            if (uploadResult == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                uploadResult.writeToParcel(parcel, i);
            }
        }
        // Written last, after every list entry, so the reader takes it only once the whole list is
        // read.
        parcel.writeString(this.idDocType);
    }
}
