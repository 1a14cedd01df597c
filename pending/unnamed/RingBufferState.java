/*
 * Integer view of the newest slot of the ring buffer in RingBufferBase: getValue() reads it and
 * increment() passes that value plus i to e(), both under the object lock.
 */
package unnamed;

public final class RingBufferState extends RingBufferBase implements RingBufferReader {
    public final void increment(int i) {
        synchronized (this) {
            // Newest slot is i + t() + k - 1 masked with length - 1, correct only for a
            // power-of-two length: i 5, t() 2, k 0 and length 8 give slot 6.
            int index = (int) (this.i + (((long) t()) + this.k) + -1);
            Object[] buffer = this.h;
            e(i + ((Number) buffer[index & (buffer.length - 1)]).intValue());
        }
    }

    @Override
    public final Object getValue() {
        Integer num;
        synchronized (this) {
            int index = (int) (this.i + (((long) t()) + this.k) + -1);
            Object[] buffer = this.h;
            num = Integer.valueOf(((Number) buffer[index & (buffer.length - 1)]).intValue());
        }
        return num;
    }

    public RingBufferState(int i, int i2, kp overflow) {
        super(i, i2, overflow);
    }
}
