package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;

/** Reads a CodeInput in the order it is written: identifier, then the verification type. */
public final class CodeInputCreator implements Parcelable.Creator<CodeInput> {
    @Override
    public CodeInput createFromParcel(Parcel parcel) {
        String identifier = parcel.readString();
        return new CodeInput(identifier, ValidationIdentifierType.CREATOR.createFromParcel(parcel));
    }

    @Override
    public CodeInput[] newArray(int size) {
        return new CodeInput[size];
    }
}
