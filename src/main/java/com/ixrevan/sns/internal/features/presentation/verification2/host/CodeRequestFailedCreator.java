package com.ixrevan.sns.internal.features.presentation.verification2.host;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** Reads a CodeRequestFailed in the order it is written. */
public final class CodeRequestFailedCreator implements Parcelable.Creator<CodeRequestFailed> {
    @Override
    public CodeRequestFailed createFromParcel(Parcel parcel) {
        String identifier = parcel.readString();
        return new CodeRequestFailed(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), identifier);
    }

    @Override
    public CodeRequestFailed[] newArray(int size) {
        return new CodeRequestFailed[size];
    }
}
