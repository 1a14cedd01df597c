package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FloatArrayParcelable extends AbstractSafeParcelable {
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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeFloatArray(parcel, 1, this.floats, false);
        SafeParcelWriter.writeInt(parcel, 2, this.number);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
