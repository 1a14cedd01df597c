/*
 * Singleton consumer whose accept throws the error built from its first argument; class loading
 * runs one builder call on a single wrapped TypeSlot(1).
 */
package unnamed;

public final class ThrowingErrorHandlerSimple implements BiConsumerAction {
    public static final ThrowingErrorHandlerSimple INSTANCE = new ThrowingErrorHandlerSimple();

    static {
        proto2HandlerFactory.build(proto2HandlerFactory.wrap(ValueType.class, new TypeSlot(1)));
    }

    @Override
    public void accept(Object value, Object other) {
        throw ArrayFactory.newError(value);
    }
}
