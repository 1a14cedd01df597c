/*
 * Singleton consumer whose accept always throws the error ArrayFactory.newError builds from its
 * first argument; class loading runs one builder call over a two-level wrap and index chain.
 */
package unnamed;

public final class ThrowingErrorHandler implements BiConsumerAction {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        proto2HandlerFactory.build(proto2HandlerFactory.wrap(ValueType.class,
                proto2HandlerFactory.index(proto2HandlerFactory.wrap(ValueType.class, new TypeSlot(1)), 2)));
    }

    @Override
    public void accept(Object value, Object other) {
        throw ArrayFactory.newError(value);
    }
}
