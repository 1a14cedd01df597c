package unnamed;

/** Holds one value for a delegated property. */
public final class ValueDelegate {
    public Object value;

    public ValueDelegate(Object value) {
        this.value = value;
    }
}
