package unnamed;

public final class MessageDescriptorSetup implements BiConsumerAction {
    public static final MessageDescriptorSetup INSTANCE = new MessageDescriptorSetup();

    @Override
    public final void accept(Object first, Object second) {
        throw ArrayFactory.toException(first);
    }

    static {
        Class cls = ProtoTypeHolder.class;
        ProtoSchemaBuilder.register(
                ProtoFieldBuilder.create(
                        cls,
                        ProtoSchemaBuilder.withIndex(
                                ProtoFieldBuilder.create(
                                        cls,
                                        ProtoSchemaBuilder.withIndex(
                                                ProtoFieldBuilder.create(
                                                        cls,
                                                        ProtoSchemaBuilder.withIndex(
                                                                ProtoFieldBuilder.create(cls, new ConsumerFactory(1)),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }
}
