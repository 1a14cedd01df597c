// Stand-in for react-native-screens (a React Native library, a plug-in of the host engine, which
// cannot run on a JVM): the direction of a screen transition.
package unnamed;

public enum TransitionType {
    ENTER,
    EXIT
}
