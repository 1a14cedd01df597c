// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM: how an
// animated event driver tells the events that it follows.
package unnamed;

public interface EventNameMatcherInterface {
    boolean matchesEvent(int viewTag, String eventName);
}
