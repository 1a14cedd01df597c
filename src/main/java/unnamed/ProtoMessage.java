package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  private Internal.ProtobufList entries_ = emptyProtobufList();

  static {
    registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }

  // Answers the runtime's requests by operation number.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object unused) {
    switch (methodToInvoke) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"", ProtoEntry.class};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case NEW_MUTABLE_INSTANCE:
        return new ProtoMessage();
      case GET_PARSER:
        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
