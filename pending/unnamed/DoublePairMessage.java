package unnamed;

public final class DoublePairMessage extends x85 implements ab5 {
    private static final DoublePairMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private double first_;
    private double second_;
    private byte memoizedIsInitialized = 2;

    /** Performs the message operation selected by its index. */
    @Override
    public final Object m(int i, x85 other) {
        int operation = i - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new qj5(DEFAULT_INSTANCE);
                }
                return new DoublePairMessage();
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return this.memoizedIsInitialized;
    }

    public final double getFirst() {
        return this.first_;
    }

    public final double getSecond() {
        return this.second_;
    }

    static {
        DoublePairMessage instance = new DoublePairMessage();
        DEFAULT_INSTANCE = instance;
        x85.h(DoublePairMessage.class, instance);
    }

    public static DoublePairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
