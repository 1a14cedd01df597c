package unnamed;

/** Set once the new architecture's entry point has loaded. */
public final class NewArchitectureFlags {
    public static boolean enabled;

    private NewArchitectureFlags() {
    }
}
