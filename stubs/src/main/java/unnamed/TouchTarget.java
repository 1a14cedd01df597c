// Stand-in for react-native-gesture-handler (a React Native library, a plug-in of the host engine,
// which cannot run on a JVM): another gesture handler that a hook is asked about.
package unnamed;

public class TouchTarget {
}
