/*
 * Wraps the g75 held in an nj2's b field so it can serve as a hash key, comparing wrapped values
 * through ez5.a.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayKeyWrapper {
    public final g75 value;

    public ArrayKeyWrapper(nj2 source) {
        this.value = (g75) source.b;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrayKeyWrapper)) {
            return false;
        }
        g75 ownValue = this.value;
        g75 otherValue = ((ArrayKeyWrapper) obj).value;
        if (!ez5.a(ownValue, otherValue)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the value's hash, or 31 when the value is
        // null.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
