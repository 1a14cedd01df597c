// Stand-in for the notification library's core (app.notifee.core), which no registry serves:
// a bundle to bytes and back, through a Parcel.
package app.notifee.core.utility;

import android.os.Bundle;
import android.os.Parcel;

public class ObjectUtils {
    public static byte[] bundleToBytes(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static Bundle bytesToBundle(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(Bundle.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
