package unnamed;

public final class ProtoMessage extends LiteMessage implements LiteMessageOrBuilder {
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  private ProtoList entries_ = ProtoListImpl.EMPTY;

  static {
    LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }

  // Answers the runtime's requests by operation number.
  @Override
  public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ProtoEntry.class};
        return new RawMessageSchema(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoMessage();
      case 4:
        return new DefaultInstanceParser(1, DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
