package unnamed;

/**
 * Property accessor for reading and writing a float property of an object.
 */
public abstract class PropertyAccessor {

    /**
     * The name of the property.
     */
    final String mPropertyName;

    /**
     * @param propertyName The name of the property.
     */
    public PropertyAccessor(String propertyName) {
        mPropertyName = propertyName;
    }

    /**
     * Set the value of this property on the supplied target object.
     *
     * @param target The object to set the property on.
     * @param value  The value to set the property to.
     */
    public abstract void setValue(Object target, float value);

    /**
     * Get the value the property from the supplied target object.
     *
     * @param target The object to get the property from.
     */
    public abstract float getValue(Object target);
}
