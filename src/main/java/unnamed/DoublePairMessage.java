package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DoublePairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DoublePairMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private double first_;
    private double second_;
    private byte memoizedIsInitialized = 2;

    /** Performs the message operation selected by its index. */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object other, Object unused) {
        if (operation != GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            if (operation != GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO) {
                if (operation != GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                    if (operation != GeneratedMessageLite.MethodToInvoke.GET_PARSER) {
                        if (operation != GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE) {
                            this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
                return new DoublePairMessage();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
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
        registerDefaultInstance(DoublePairMessage.class, instance);
    }

    public static DoublePairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
