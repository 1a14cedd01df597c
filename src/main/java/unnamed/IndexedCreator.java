package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator of a parcelled class, chosen by kind; kind 9 is LabeledValue. */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // LabeledValue writes its label, then its value.
        return new LabeledValue(parcel.readString(), parcel.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return new LabeledValue[size];
    }
}
