package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads Instructions in the order they are written: step, scene, documentType, countryCode. */
public final class InstructionsCreator implements Parcelable.Creator<Instructions> {
    @Override
    public Instructions createFromParcel(Parcel parcel) {
        String step = parcel.readString();
        String scene = parcel.readString();
        String documentType = parcel.readString();
        return new Instructions(step, scene, documentType, parcel.readString());
    }

    @Override
    public Instructions[] newArray(int size) {
        return new Instructions[size];
    }
}
