// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// a handler that the networking module hands blob requests and responses to.
package unnamed;

public interface BlobHandler {
}
