/*
 * Mutable float box that starts at zero, with a plain getter and setter.
 */
package unnamed;

public class FloatHolder {
    public float value = 0;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
