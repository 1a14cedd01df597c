/*
 * Immutable parcelable holder of four nullable values: a phone-or-email string, optional
 * OtpSettings, an error string and a Long time stamp. It compares, hashes and prints like a data
 * class over all four fields. It writes itself to a Parcel field by field, and its CREATOR has to
 * read them back in the same order.
 */
package com.ixrevan.sns.internal.core.presentation.screen;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OtpInputParams implements Parcelable {
    public static final Parcelable.Creator<OtpInputParams> CREATOR = new OtpInputParamsCreator();
    public final String phoneOrEmail;
    public final OtpSettings otp;
    public final String error;
    public final Long lastTimeStamp;

    public OtpInputParams(String str, OtpSettings otpSettings, String str2, Long l) {
        this.phoneOrEmail = str;
        this.otp = otpSettings;
        this.error = str2;
        this.lastTimeStamp = l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpInputParams)) {
            return false;
        }
        OtpInputParams otpInputParams = (OtpInputParams) obj;
        // Intrinsics.areEqual counts two nulls as equal, so two instances whose fields are all
        // null compare equal.
        if (!Intrinsics.areEqual(this.phoneOrEmail, otpInputParams.phoneOrEmail) || !Intrinsics.areEqual(this.otp, otpInputParams.otp) || !Intrinsics.areEqual(this.error, otpInputParams.error) || !Intrinsics.areEqual(this.lastTimeStamp, otpInputParams.lastTimeStamp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.phoneOrEmail;
        int i = 0;
        // Each field's hash is folded in with a multiplier of 31, using 0 for null; all-null
        // fields give ((0*31+0)*31+0)*31+0 = 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        OtpSettings otpSettings = this.otp;
        int hashCode2 = (hashCode + (otpSettings == null ? 0 : otpSettings.hashCode())) * 31;
        String str2 = this.error;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.lastTimeStamp;
        if (l != null) {
            i = l.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "OtpInputParams(phoneOrEmail=" + this.phoneOrEmail + ", otp=" + this.otp + ", error=" + this.error + ", lastTimeStamp=" + this.lastTimeStamp + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings are written directly because Parcel.writeString records null itself; only the
        // settings and the Long need a presence marker.
        parcel.writeString(this.phoneOrEmail);
        // Nullable values are preceded by a marker: 0 for null, 1 for present.
        OtpSettings otpSettings = this.otp;
        if (otpSettings == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            otpSettings.writeToParcel(parcel, i);
        }
        parcel.writeString(this.error);
        Long l = this.lastTimeStamp;
        if (l == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The layout is string, marker and settings, string, marker and long; the CREATOR must
        // read exactly this sequence, so any change here must be matched there.
        parcel.writeLong(l.longValue());
    }
}
