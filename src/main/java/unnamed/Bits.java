package unnamed;

public abstract class Bits {
    public static final long[] MASKS = {-9187201950435737345L, -1L};

    static {
        // Sets the lowest byte of the first mask.
        MASKS[0] = MASKS[0] & ~0xffL | 0xffL;
    }
}
