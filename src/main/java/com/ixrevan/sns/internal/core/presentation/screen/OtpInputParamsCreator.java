package com.ixrevan.sns.internal.core.presentation.screen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads OtpInputParams as written: phoneOrEmail, the settings after a presence marker, error, and
 * the timestamp after a presence marker.
 */
public final class OtpInputParamsCreator implements Parcelable.Creator<OtpInputParams> {
    @Override
    public OtpInputParams createFromParcel(Parcel parcel) {
        String phoneOrEmail = parcel.readString();
        OtpSettings otp = parcel.readInt() == 0 ? null : OtpSettings.CREATOR.createFromParcel(parcel);
        String error = parcel.readString();
        Long lastTimeStamp = parcel.readInt() == 0 ? null : parcel.readLong();
        return new OtpInputParams(phoneOrEmail, otp, error, lastTimeStamp);
    }

    @Override
    public OtpInputParams[] newArray(int size) {
        return new OtpInputParams[size];
    }
}
