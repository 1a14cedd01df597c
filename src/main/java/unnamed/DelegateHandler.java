package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The React host's handler for an exception raised in the JavaScript instance: it is logged. */
public final class DelegateHandler implements Function1 {
    public final int kind;

    public DelegateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        ErrorLogger.handleException((Throwable) error);
        return Unit.INSTANCE;
    }
}
