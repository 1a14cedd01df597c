/*
 * Carries a mutable label and integer value that can cross an Android Parcel, with its creator
 * supplied by IndexedCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledValue implements Parcelable {
    public static final Parcelable.Creator<LabeledValue> CREATOR = new IndexedCreator(9);
    public String label;
    public int value;

    public LabeledValue() {
    }

    public LabeledValue(String str, int i) {
        this.label = str;
        this.value = i;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // The label is written before the value, and reading must follow that same order.
        out.writeString(this.label);
        out.writeInt(this.value);
    }
}
