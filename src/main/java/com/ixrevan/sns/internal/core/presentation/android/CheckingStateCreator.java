package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads a CheckingState in the order writeToParcel wrote it: the number of permissions, each
 * permission, then askedForRuntimePermissions, permissionsChanged and attempt.
 */
public final class CheckingStateCreator implements Parcelable.Creator<CheckingState> {
    @Override
    public CheckingState createFromParcel(Parcel parcel) {
        int size = parcel.readInt();
        Set<Parcelable> permissions = new LinkedHashSet<>(size);
        for (int i = 0; i < size; i++) {
            permissions.add(parcel.readParcelable(CheckingState.class.getClassLoader()));
        }
        boolean askedForRuntimePermissions = parcel.readInt() != 0;
        boolean permissionsChanged = parcel.readInt() != 0;
        return new CheckingState(permissions, askedForRuntimePermissions, permissionsChanged, parcel.readInt());
    }

    @Override
    public CheckingState[] newArray(int size) {
        return new CheckingState[size];
    }
}
