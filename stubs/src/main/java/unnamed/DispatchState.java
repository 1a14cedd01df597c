// Stand-in for react-native-screens (a React Native library, a plug-in of the host engine, which
// cannot run on a JVM): which of a transition's events have been sent.
package unnamed;

public enum DispatchState {
    INITIALIZED,
    START_DISPATCHED,
    END_DISPATCHED
}
