/*
 * Holds a required owner and the configuration that ResourceConfig.of returns for the given one,
 * with the index starting at 0 and ready set to false.
 */
package unnamed;

public final class TrackedResource {
    public final ResourceConfig config;
    public int index;
    public final Object owner;
    public boolean ready;

    public TrackedResource(Object owner, ResourceConfig resourceConfig, int i) {
        // This getClass call and the one on the configuration below act as null checks, throwing
        // NullPointerException on null.
        owner.getClass();
        this.owner = owner;
        ResourceConfig copy = ResourceConfig.of(resourceConfig);
        copy.getClass();
        this.config = copy;
        this.index = 0;
        this.ready = false;
    }
}
