package com.ixrevan.sns.internal.features.presentation.verification2.host;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a Rejected in the order it is written. */
public final class RejectedCreator implements Parcelable.Creator<Rejected> {
    @Override
    public Rejected createFromParcel(Parcel parcel) {
        return new Rejected(parcel.readString());
    }

    @Override
    public Rejected[] newArray(int size) {
        return new Rejected[size];
    }
}
