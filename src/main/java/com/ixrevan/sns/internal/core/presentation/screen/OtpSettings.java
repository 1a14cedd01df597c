/*
 * Immutable parcelable pair of nullable integers, codeLength and resendTtl, with data-class style
 * equality, hashing and text form. It is written inside OtpInputParams whenever that object is
 * parcelled.
 */
package com.ixrevan.sns.internal.core.presentation.screen;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OtpSettings implements Parcelable {
    public static final Parcelable.Creator<OtpSettings> CREATOR = new OtpSettingsCreator();
    public final Integer codeLength;
    public final Integer resendTtl;

    public OtpSettings(Integer num, Integer num2) {
        this.codeLength = num;
        this.resendTtl = num2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpSettings)) {
            return false;
        }
        OtpSettings otpSettings = (OtpSettings) obj;
        // Both fields use null-safe equality, so null matches only null.
        if (!Intrinsics.areEqual(this.codeLength, otpSettings.codeLength) || !Intrinsics.areEqual(this.resendTtl, otpSettings.resendTtl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.codeLength;
        int i = 0;
        // Integer's hash is its value, so codeLength 6 with resendTtl null gives 6*31+0 = 186.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.resendTtl;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // The text form begins with "Otp" rather than the class name.
        return "Otp(codeLength=" + this.codeLength + ", resendTtl=" + this.resendTtl + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nullable value is preceded by a marker: 0 for null, 1 for present.
        Integer num = this.codeLength;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        Integer num2 = this.resendTtl;
        if (num2 == null) {
            parcel.writeInt(0);
            return;
        }
        // A present value takes two ints, marker then value, so a fully set instance writes four
        // ints and a fully null one writes two; the CREATOR must read the same layout.
        parcel.writeInt(1);
        parcel.writeInt(num2.intValue());
    }
}
