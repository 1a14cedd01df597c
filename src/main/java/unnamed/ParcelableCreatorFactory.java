package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The creator that FloatArrayParcelable names (kind 8, the only kind the first commit uses): reads
 * the fields that its writeToParcel writes.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator<FloatArrayParcelable> {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public FloatArrayParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float[] floats = null;
        int number = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    floats = SafeParcelReader.createFloatArray(parcel, header);
                    break;
                case 2:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FloatArrayParcelable(floats, number, flag);
    }

    @Override
    public FloatArrayParcelable[] newArray(int size) {
        return new FloatArrayParcelable[size];
    }
}
