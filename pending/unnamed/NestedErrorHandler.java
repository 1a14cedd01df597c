/*
 * Singleton consumer whose accept always throws the error that ArrayFactory.newError builds from
 * its first argument; the second argument is ignored. Loading the class runs one builder call over
 * a chain of wrap and index calls nested six deep, with indices 2 through 6 around TypeSlot(1);
 * its result is discarded.
 */
package unnamed;

public final class NestedErrorHandler implements BiConsumerAction {
    public static final NestedErrorHandler INSTANCE = new NestedErrorHandler();

    static {
        proto2HandlerFactory.build(proto2HandlerFactory.wrap(ValueType.class,
                proto2HandlerFactory.index(proto2HandlerFactory.wrap(ValueType.class,
                proto2HandlerFactory.index(proto2HandlerFactory.wrap(ValueType.class,
                proto2HandlerFactory.index(proto2HandlerFactory.wrap(ValueType.class,
                proto2HandlerFactory.index(proto2HandlerFactory.wrap(ValueType.class,
                proto2HandlerFactory.index(proto2HandlerFactory.wrap(ValueType.class, new TypeSlot(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void accept(Object value, Object other) {
        throw ArrayFactory.newError(value);
    }

}
