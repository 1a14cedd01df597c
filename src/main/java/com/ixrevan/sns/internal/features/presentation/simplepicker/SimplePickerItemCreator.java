package com.ixrevan.sns.internal.features.presentation.simplepicker;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a SimplePickerItem back in the order writeToParcel wrote it: id, then label. */
public final class SimplePickerItemCreator implements Parcelable.Creator<SimplePickerItem> {
    @Override
    public SimplePickerItem createFromParcel(Parcel parcel) {
        return new SimplePickerItem(parcel.readString(), parcel.readString());
    }

    @Override
    public SimplePickerItem[] newArray(int size) {
        return new SimplePickerItem[size];
    }
}
