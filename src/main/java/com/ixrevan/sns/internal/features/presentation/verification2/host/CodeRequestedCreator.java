package com.ixrevan.sns.internal.features.presentation.verification2.host;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a CodeRequested in the order it is written. */
public final class CodeRequestedCreator implements Parcelable.Creator<CodeRequested> {
    @Override
    public CodeRequested createFromParcel(Parcel parcel) {
        String identifier = parcel.readString();
        String verificationId = parcel.readString();
        return new CodeRequested(identifier, verificationId, parcel.readInt());
    }

    @Override
    public CodeRequested[] newArray(int size) {
        return new CodeRequested[size];
    }
}
