/*
 * Reports, as a DocumentResult, that the chosen country or ID document type changed, carrying the
 * new country, type and sideness. Country and type may be null, but sideness must not be, since
 * hashCode and writeToParcel dereference it. It is parcelled as three strings in field order.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


public final class CountryOrIdDocTypeChanged extends DocumentResult {
    public static final Parcelable.Creator<CountryOrIdDocTypeChanged> CREATOR = new CountryOrIdDocTypeChangedCreator();
    public final String country;
    public final String idDocType;
    public final DocumentSideness sideness;

    public CountryOrIdDocTypeChanged(String country, String idDocType, DocumentSideness sideness) {
        this.country = country;
        this.idDocType = idDocType;
        this.sideness = sideness;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryOrIdDocTypeChanged)) {
            return false;
        }
        CountryOrIdDocTypeChanged countryOrIdDocTypeChanged = (CountryOrIdDocTypeChanged) obj;
        return Intrinsics.areEqual(this.country, countryOrIdDocTypeChanged.country) && Intrinsics.areEqual(this.idDocType, countryOrIdDocTypeChanged.idDocType) && this.sideness == countryOrIdDocTypeChanged.sideness;
    }

    public int hashCode() {
        String str = this.country;
        // Null strings count as 0, so with country and idDocType both null the chain gives (0*31 +
        // 0)*31 = 0 and the result is just the sideness hash.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.idDocType;
        return this.sideness.hashCode() + ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    public String toString() {
        String str = this.country;
        String str2 = this.idDocType;
        DocumentSideness documentSideness = this.sideness;
        StringBuilder sb = new StringBuilder("CountryOrIdDocTypeChanged(country=").append(str).append(", idDocType=").append(str2).append(", sideness=");
        sb.append(documentSideness);
        sb.append(")");
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.country);
        parcel.writeString(this.idDocType);
        // Sideness is stored by its constant name, so renaming a constant breaks reading parcels
        // written before the rename, and the reader must take country, idDocType and sideness in
        // this order.
        parcel.writeString(this.sideness.name());
    }
}
