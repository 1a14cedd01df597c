/*
 * Holds one feature switch, copied from defaults once when the class initializes.
 */
package unnamed;

public abstract class Flags {
    public static final boolean ENABLED;

    static {
        ClassReflection.forClass(FeatureSource.class).resolve();
        ENABLED = FeatureDefaults.enabled;
    }
}
