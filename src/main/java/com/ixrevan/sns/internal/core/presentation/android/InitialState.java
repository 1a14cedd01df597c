package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Permission controller state before a check starts, and again after one has finished.
 */
public final class InitialState implements PermissionControllerState {
    public static final InitialState INSTANCE = new InitialState();
    public static final Parcelable.Creator<InitialState> CREATOR = new Parcelable.Creator<InitialState>() {
        @Override
        public InitialState createFromParcel(Parcel parcel) {
            return INSTANCE;
        }

        @Override
        public InitialState[] newArray(int size) {
            return new InitialState[size];
        }
    };

    private InitialState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
