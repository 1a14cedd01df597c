/*
 * Parcelable prompt for entering the CAN, pairing an EidAction with a wrongCan flag. Equality and
 * hashing cover both values.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.bs1;

public final class CanPrompt extends EidPrompt {

    public final EidAction action;
    public final boolean wrongCan;

    /**
     * CanPromptCreator rebuilds instances and must read the fields in the order writeToParcel
     * writes them: the action first, then the flag as an int.
     */
    public static final Parcelable.Creator<CanPrompt> CREATOR = new CanPromptCreator();

    /**
     * Defaults wrongCan to false.
     */
    public CanPrompt(EidAction eidAction) {
        this(eidAction, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CanPrompt)) {
            return false;
        }
        CanPrompt canPrompt = (CanPrompt) obj;
        return bs1.d(this.action, canPrompt.action) && this.wrongCan == canPrompt.wrongCan;
    }

    public int hashCode() {
        // action is dereferenced and must be non-null. With action hash a, the result is a*31 +
        // 1231 when wrongCan is true and a*31 + 1237 when it is false.
        return Boolean.hashCode(this.wrongCan) + (this.action.hashCode() * 31);
    }

    public String toString() {
        EidAction eidAction = this.action;
        boolean z = this.wrongCan;
        StringBuilder sb = new StringBuilder("CanPrompt(action=");
        sb.append(eidAction);
        sb.append(", wrongCan=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.action, i);
        // The flag is stored as int 1 for true and 0 for false.
        parcel.writeInt(this.wrongCan ? 1 : 0);
    }

    public CanPrompt(EidAction eidAction, boolean z) {
        this.action = eidAction;
        this.wrongCan = z;
    }
}
