package com.ixrevan.sns.internal.core.presentation.screen;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads OtpSettings as written: a presence marker (0 or 1) before each of codeLength and resendTtl. */
public final class OtpSettingsCreator implements Parcelable.Creator<OtpSettings> {
    @Override
    public OtpSettings createFromParcel(Parcel parcel) {
        Integer codeLength = parcel.readInt() == 0 ? null : parcel.readInt();
        Integer resendTtl = parcel.readInt() == 0 ? null : parcel.readInt();
        return new OtpSettings(codeLength, resendTtl);
    }

    @Override
    public OtpSettings[] newArray(int size) {
        return new OtpSettings[size];
    }
}
