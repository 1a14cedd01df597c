package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value made by its producer on first use, once, under a lock; later reads return the same value. */
public final class LazyValue implements Lazy {
    private static final Object UNSET = new Object();
    private Function0 producer;
    private volatile Object value = UNSET;

    public LazyValue(Function0 producer) {
        this.producer = producer;
    }

    @Override
    public final Object getValue() {
        Object result = this.value;
        if (result != UNSET) {
            return result;
        }
        synchronized (this) {
            if (this.value == UNSET) {
                this.value = this.producer.invoke();
                this.producer = null;
            }
            return this.value;
        }
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNSET;
    }
}
