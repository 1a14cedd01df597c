/*
 * An immutable id and label pair for one picker row, parcelable so it can be passed between
 * components. Equality and hashing use both fields, so two items differ when either the id or the
 * label differs.
 */
package com.ixrevan.sns.internal.features.presentation.simplepicker;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SimplePickerItem implements Parcelable {
    public static final Parcelable.Creator<SimplePickerItem> CREATOR = new SimplePickerItemCreator();
    public final String itemId;
    public final String itemLabel;

    public SimplePickerItem(String str, String str2) {
        this.itemId = str;
        this.itemLabel = str2;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimplePickerItem)) {
            return false;
        }
        SimplePickerItem simplePickerItem = (SimplePickerItem) obj;
        return Intrinsics.areEqual(this.itemId, simplePickerItem.itemId) && Intrinsics.areEqual(this.itemLabel, simplePickerItem.itemLabel);
    }

    public final int hashCode() {
        // Combines the id hash times 31 with the label hash; both fields are dereferenced, so a
        // null id or label throws here.
        return this.itemLabel.hashCode() + (this.itemId.hashCode() * 31);
    }

    public final String toString() {
        return "SimplePickerItem(id=" + this.itemId + ", label=" + this.itemLabel + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes id then label; SimplePickerItemCreator must read them back in the same order.
        parcel.writeString(this.itemId);
        parcel.writeString(this.itemLabel);
    }
}
