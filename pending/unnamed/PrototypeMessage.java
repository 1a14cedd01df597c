package unnamed;

public final class PrototypeMessage extends x85 implements ab5 {
    private static final PrototypeMessage DEFAULT_INSTANCE;
    private int bitField0;
    private qz4 extras_;

    static {
        PrototypeMessage defaultInstance = new PrototypeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        x85.h(PrototypeMessage.class, defaultInstance);
    }

    @Override
    public final Object m(int method, x85 arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                PrototypeMessage defaultInstance = DEFAULT_INSTANCE;
                return new vb5(defaultInstance, "", objects);
            case 3:
                return new PrototypeMessage();
            case 4:
                return new qj5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
