package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayParcelable extends v1 {
    public static final Parcelable.Creator<FloatArrayParcelable> CREATOR = new ParcelableCreatorFactory(8);
    public final int number;
    public final boolean flag;
    public final float[] floats;

    public FloatArrayParcelable(float[] floats, int number, boolean flag) {
        this.floats = floats;
        this.number = number;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 20293 is the object header id.
        int start = ar1.h(parcel, 20293);
        float[] floats = this.floats;
        if (floats != null) {
            int floatsStart = ar1.h(parcel, 1);
            parcel.writeFloatArray(floats);
            ar1.i(parcel, floatsStart);
        }
        ar1.j(parcel, 2, 4);
        parcel.writeInt(this.number);
        ar1.j(parcel, 3, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        ar1.i(parcel, start);
    }
}
