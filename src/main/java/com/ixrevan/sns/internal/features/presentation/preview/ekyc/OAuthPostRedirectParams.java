/*
 * Parcelable pair of an applicant identifier and a confirmation identifier. Instances can be put
 * into a Bundle or Intent and rebuilt later through CREATOR from what writeToParcel wrote.
 * Equality and hashing are by value and tolerate null fields.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthPostRedirectParams implements Parcelable {
    /**
     * Android finds this static field by name when unparcelling; it must read the two strings back
     * in the same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<OAuthPostRedirectParams> CREATOR = new OAuthPostRedirectParamsCreator();

    public final String applicantId;

    public final String confirmationId;

    public OAuthPostRedirectParams(String applicantId, String confirmationId) {
        this.applicantId = applicantId;
        this.confirmationId = confirmationId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public final String toString() {
        String str = this.applicantId;
        String str2 = this.confirmationId;
        return "OAuthPostRedirectParams(applicantId=" + str + ", confirmationId=" + str2 + ")";
    }

    @Override
    public final int hashCode() {
        String str = this.applicantId;
        int result = str == null ? 0 : str.hashCode();
        String str2 = this.confirmationId;
        return (result * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OAuthPostRedirectParams)) {
            return false;
        }
        OAuthPostRedirectParams oAuthPostRedirectParams = (OAuthPostRedirectParams) other;
        return Intrinsics.areEqual(this.applicantId, oAuthPostRedirectParams.applicantId) && Intrinsics.areEqual(this.confirmationId, oAuthPostRedirectParams.confirmationId);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes applicantId first and then confirmationId, and either may be null since
        // Parcel.writeString accepts null. Changing this order or adding a field needs a matching
        // change where CREATOR reads the parcel.
        dest.writeString(this.applicantId);
        dest.writeString(this.confirmationId);
    }
}
